// Stands in for the platform's CaseParticipantRole service: the operations on case participant roles that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.struct.CancelClientKey;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.sl.struct.CaseParticipantRoleModifyDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseParticipantRole {

  void insertCaseParticipantRole(CaseParticipantRoleDetails details)
    throws AppException, InformationalException;

  void modifyCaseParticipantRole(CaseParticipantRoleModifyDetails details)
    throws AppException, InformationalException;

  void cancelCaseParticipantRole(CancelClientKey key)
    throws AppException, InformationalException;
}
