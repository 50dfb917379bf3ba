package norvora.commonintake.authorisation.intf;

import norvora.commonintake.authorisation.struct.AuthorisationDetails;
import norvora.commonintake.authorisation.struct.AuthorisationKey;
import norvora.commonintake.authorisation.struct.AuthorisationNotificationDetails;
import norvora.core.sl.struct.AllocationTargetList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@jakarta.annotation.Generated("GenerateInterface")
@BizInterface(BizInterfaceType.PROCESS)
public interface AuthoriseWorkflow {

  public AuthorisationDetails authorise(final AuthorisationKey key)
    throws AppException, InformationalException;

  public AllocationTargetList notificationAllocation(
    final AuthorisationNotificationDetails authorisationNotificationDetails)
    throws AppException, InformationalException;

}
