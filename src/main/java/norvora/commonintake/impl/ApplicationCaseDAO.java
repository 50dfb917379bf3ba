package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.user.impl.User;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * listAllByOwner returns an empty list when the user has no organisation object link. The
 * concern-role searches pass the application case type, so other case types held by the same
 * participant are left out. listAllByApplicationCaseAdmin applies no type filter.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(ApplicationCaseDAOImpl.class)
public interface ApplicationCaseDAO
  extends StandardDAO<ApplicationCase> {

  /**
   * Return a list of all application cases for the given administration details
   *
   * @param applicationCaseAdmin
   *          The application case administration information
   *
   * @return An application case list.
   */
  public List<ApplicationCase>
    listAllByApplicationCaseAdmin(
      ApplicationCaseAdmin applicationCaseAdmin);

  /**
   * Return a list of all application cases owned by the given user
   *
   * @param user
   *          The owning user
   *
   * @return A list of application cases for the given user, empty if the
   * user has no organization object link
   */
  public List<ApplicationCase> listAllByOwner(User user);

  /**
   * Lists all application cases for a given concernRole.
   *
   * @param concernRole
   *
   * @return A list of applicationCase
   */
  public List<ApplicationCase> listAllByConcernRole(
    ConcernRole concernRole);

  /**
   * Lists all pending application cases for a given concernRole.
   *
   * @param concernRole
   *
   * @return A list of applicationCase
   */
  public List<ApplicationCase> listPendingByConcernRole(
    ConcernRole concernRole);

  /**
   * Lists all application cases for a given concernRole for which a case
   * member has been referred.
   *
   * @param concernRole
   *
   * @return A list of applicationCase
   */
  public List<ApplicationCase> listAllReferralCaseByConcernRole(
    ConcernRole concernRole);
}
