// Stands in for the platform's CaseParticipantRole entity: the operations on its rows that the module calls.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoModifyParticipantID;
import norvora.core.sl.entity.struct.UpdateCaseParticipantRoleTypeCodeDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

public interface CaseParticipantRole {

  CaseParticipantRoleDtls read(CaseParticipantRoleKey key)
    throws AppException, InformationalException;

  CaseParticipantRoleDtls read(NotFoundIndicator nfIndicator, CaseParticipantRoleKey key)
    throws AppException, InformationalException;

  void remove(CaseParticipantRoleKey key) throws AppException, InformationalException;

  void modifyTypeCode(CaseParticipantRoleKey key, UpdateCaseParticipantRoleTypeCodeDetails details)
    throws AppException, InformationalException;

  void modifyParticipantID(CaseParticipantRoleKey key,
    CaseParticipantRole_eoModifyParticipantID details)
    throws AppException, InformationalException;
}
