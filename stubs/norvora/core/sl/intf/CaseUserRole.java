// Stands in for the platform's CaseUserRole service: the operations on the owner and supervisor of a case, and on the users of organisation objects, that the module calls.
package norvora.core.sl.intf;

import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.core.sl.entity.struct.OrganisationStructureKey;
import norvora.core.sl.struct.IsUserSupervisorDetails;
import norvora.core.sl.struct.OrgObjectReference;
import norvora.core.sl.struct.ReasonEndDateComments;
import norvora.core.sl.struct.SendNotificationInd;
import norvora.core.sl.struct.UserNameAndFullName;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.UserNameKey;
import norvora.core.struct.UserNameKeyList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Declares, with no bodies, the owner and supervisor calls keyed by CaseHeaderKey, the user lists
 * keyed by OrgObjectReference and one read that takes no argument. Every one of them may throw
 * AppException or InformationalException.
 */
public interface CaseUserRole {

  OrgObjectLinkKey createOrgObjectLink(OrgObjectLinkDtls details)
    throws AppException, InformationalException;

  void createOwner(CaseHeaderKey key, OrgObjectLinkDtls owner)
    throws AppException, InformationalException;

  void modifyCaseOwner(CaseHeaderKey key, OrgObjectLinkDtls owner,
    ReasonEndDateComments reasonEndDateComments, SendNotificationInd sendNotificationInd)
    throws AppException, InformationalException;

  void modifyWithNewSupervisor(CaseHeaderKey key, OrgObjectLinkDtls supervisor,
    ReasonEndDateComments reasonEndDateComments) throws AppException, InformationalException;

  UserNameAndFullName readSupervisor(CaseHeaderKey key)
    throws AppException, InformationalException;

  IsUserSupervisorDetails isUserSupervisor(CaseHeaderKey key, UserNameKey userNameKey)
    throws AppException, InformationalException;

  UserNameKeyList listOrgUnitUsers(OrgObjectReference reference)
    throws AppException, InformationalException;

  UserNameKeyList listPositionUsers(OrgObjectReference reference)
    throws AppException, InformationalException;

  UserNameKeyList listWorkQueueUsers(OrgObjectReference reference)
    throws AppException, InformationalException;

  OrganisationStructureKey readOrganisationStructureID()
    throws AppException, InformationalException;
}
