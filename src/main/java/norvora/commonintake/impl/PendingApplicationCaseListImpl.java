package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.core.impl.EnvVars;
import norvora.core.struct.ConcernRoleKey;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.pdc.facade.struct.PDCApplicationDetails;
import norvora.pdc.facade.struct.PDCApplicationDetailsList;
import norvora.pdc.impl.PDCPendingApplicationList;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Lists the pending application cases of a participant.
 */
class PendingApplicationCaseListImpl implements PDCPendingApplicationList {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private ApplicationCaseHelper applicationCaseHelper;

  /**
   * This list method lists all the pending application cases associated with
   * a participant.
   *
   *
   * @param key
   *          ConcernRoleID Key
   *
   * @return The pdc application details list
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public PDCApplicationDetailsList
    list(final ConcernRoleKey key)
      throws AppException, InformationalException {
    PDCApplicationDetailsList pdcApplicationDetailsList =
        new PDCApplicationDetailsList();

    // Read the concern role
    final ConcernRole concernRole =
        concernRoleDAO.get(key.concernRoleID);

    // Get the application home page
    String applicationHomePage =
        Configuration
            .getProperty(EnvVars.ENV_CASE_APPLICATION_CASE_HOME);

    // An unset or empty property falls back to the CommonIntake application case home page.
    if (StringHelper.isEmpty(applicationHomePage)) {
      applicationHomePage = "CommonIntake_applicationCaseHome";
    }

    // Retrieve the list of application cases
    final List<ApplicationCase> applicationCaseList =
        applicationCaseDAO.listPendingByConcernRole(concernRole);
    // An empty case list gives an empty details list, never null.
    for (final ApplicationCase applicationCase : applicationCaseList) {
      // Creates the application case details object from the values
      // retrieved in the application case
      final PDCApplicationDetails pdcApplicationDetails =
          new PDCApplicationDetails();
      pdcApplicationDetails.reference =
          applicationCase.getCaseReference();
      pdcApplicationDetails.typeDescription =
          applicationCase.getAdminCaseConfiguration().getLinkText();

      // Earliest expiry date of the programs
      pdcApplicationDetails.expiryDate =
          getEarliestProgramExpireDate(applicationCase.getPrograms());

      populateCaseURL(applicationHomePage, applicationCase,
          pdcApplicationDetails);

      pdcApplicationDetailsList.dtlsList.add(pdcApplicationDetails);
    }

    return pdcApplicationDetailsList;
  }

  /**
   * A home page set on the application case admin takes precedence over the configured default.
   * Both URLs get the case ID appended as caseID.
   */
  private void populateCaseURL(final String applicationHomePage,
      final ApplicationCase applicationCase,
      final PDCApplicationDetails pdcApplicationDetails) {

    if (!StringHelper.isEmpty(applicationCase.getApplicationCaseAdmin()
        .getHomePage())) {
      final ClientURI homePageURI =
          new ClientURI(applicationCase.getApplicationCaseAdmin()
              .getHomePage());
      homePageURI.appendParam("caseID",
          String.valueOf(applicationCase.getID()));
      pdcApplicationDetails.caseURL = homePageURI.getInternalURI();
    } else {
      final ClientURI homePageURI = new ClientURI(applicationHomePage);
      // Use the configured application home page
      homePageURI.appendParam("caseID",
          String.valueOf(applicationCase.getID()));
      pdcApplicationDetails.caseURL = homePageURI.getInternalURI();
    }
  }

  /**
   * Delegates to the helper, so the expiry date shown here follows the same rule the helper
   * applies elsewhere.
   */
  protected Date getEarliestProgramExpireDate(final List<IntakeProgramApplication> programs) {
    return applicationCaseHelper.getEarliestExpiryDate(programs);
  }

}
