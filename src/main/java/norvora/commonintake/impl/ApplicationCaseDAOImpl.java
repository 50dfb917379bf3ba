/*
 * Finds application case entities through one shared adapter and turns the rows into entities with
 * the base DAO's newList. Each finder passes key values to a search: an admin record's ID, an
 * owner's org object link ID, or a concern role ID together with the application case type code.
 * The owner lookup first maps the user's username to an org object link, and it returns an empty
 * list when no link exists.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.entity.impl.ApplicationCaseAdapter;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.piwrapper.organization.impl.OrgObjectLinkDAO;
import norvora.piwrapper.user.impl.User;
import norvora.util.persistence.StandardDAOImpl;

import java.util.ArrayList;
import java.util.List;

@Singleton
class ApplicationCaseDAOImpl
  extends StandardDAOImpl<ApplicationCase, ApplicationCaseDtls>
  implements ApplicationCaseDAO {

  private static final ApplicationCaseAdapter adapter =
    new ApplicationCaseAdapter();

  /**
   * Used only by listAllByOwner, to map a username to the org object link whose ID the owner
   * search takes.
   */
  @Inject
  private OrgObjectLinkDAO orgObjectLinkDAO;

  ApplicationCaseDAOImpl() {
    super(adapter, ApplicationCase.class);
  }

  @Override
  public List<ApplicationCase>
    listAllByApplicationCaseAdmin(
      final ApplicationCaseAdmin applicationCaseAdmin) {

    final List<ApplicationCase> applicationCaseList =
      newList(adapter.searchByApplicationCaseAdmin(
        applicationCaseAdmin.getID()));

    return applicationCaseList;
  }

  @Override
  public List<ApplicationCase>
    listAllByOwner(final User user) {

    final OrgObjectLink orgObjectLink =
      orgObjectLinkDAO.readByUsername(user.getUsername());
    // When no link exists, a new empty ArrayList is returned and the adapter is not called.
    if (orgObjectLink != null) {
      final List<ApplicationCase> applicationCaseList =
        newList(adapter.searchByOwner(orgObjectLink.getID()));

      return applicationCaseList;
    }
    return new ArrayList<ApplicationCase>();

  }

  @Override
  public List<ApplicationCase> listAllByConcernRole(
    final ConcernRole concernRole) {

    // Passing the application case type code limits the matches to cases of that type for this
    // concern role.
    final List<ApplicationCase> applicationCaseList =
      newList(adapter.searchByParticipantRoleAndType(concernRole.getID(),
        CASETYPECODEEntry.APPLICATION_CASE.getCode()));
    return applicationCaseList;
  }

  @Override
  public List<ApplicationCase> listPendingByConcernRole(
    final ConcernRole concernRole) {

    // The CLOSED status code goes in as the first argument, ahead of the role ID and type code;
    // the adapter's search decides how that status filters the rows.
    final List<ApplicationCase> applicationCaseList =
      newList(adapter.searchByParticipantRoleTypeAndStatus(
        APPLICATIONCASESTATUSEntry.CLOSED.getCode(),
        concernRole.getID(), CASETYPECODEEntry.APPLICATION_CASE.getCode()));

    return applicationCaseList;
  }

  @Override
  public List<ApplicationCase> listAllReferralCaseByConcernRole(
    final ConcernRole concernRole) {

    final List<ApplicationCase> applicationCaseList =
      newList(adapter.searchReferralCaseByParticipantRoleAndType(
        concernRole.getID(),
        CASETYPECODEEntry.APPLICATION_CASE.getCode()));

    return applicationCaseList;
  }
}
