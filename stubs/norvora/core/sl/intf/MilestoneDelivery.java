// Stands in for the platform's MilestoneDelivery service: the operations on milestone deliveries (the timers of a case) that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.struct.MilestoneDeliveryDetailsList;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.core.sl.struct.ReadMilestoneDeliveryDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface MilestoneDelivery {

  MilestoneDeliveryKey create(MilestoneDeliveryDtls details)
    throws AppException, InformationalException;

  void modify(MilestoneDeliveryDtls details) throws AppException, InformationalException;

  ReadMilestoneDeliveryDetails read(MilestoneDeliveryKey key)
    throws AppException, InformationalException;

  MilestoneDeliveryDetailsList listAllMilestoneDeliveries(CaseHeaderKey key)
    throws AppException, InformationalException;
}
