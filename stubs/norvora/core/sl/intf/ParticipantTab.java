// Stands in for the platform's ParticipantTab service: the participant tab operations that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.struct.ParticipantTabURLDetails;
import norvora.core.struct.ConcernRoleIDType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface ParticipantTab {

  ParticipantTabURLDetails resolveParticipantTabPageURL(ConcernRoleIDType key)
    throws AppException, InformationalException;
}
