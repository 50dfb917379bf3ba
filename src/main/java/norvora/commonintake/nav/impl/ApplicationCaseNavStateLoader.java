/*
 * Sets which tabs of an application case navigation bar are visible. It draws on the case
 * configuration's feature flags, appeal module availability, the count of active case members and
 * registered clients, and the number of active program types for the configuration. Only
 * identifiers present in idsToUpdate are touched; every other tab keeps its state. The passed
 * navigation object is changed in place and returned.
 */
package norvora.commonintake.nav.impl;

import com.google.inject.Inject;

import norvora.application.appeal.impl.AppealAvailability;
import norvora.commonintake.codetable.impl.CURAMBOOLEANTYPEEntry;
import norvora.commonintake.facade.impl.ClientManagementHelper;
import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.NavigationState;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class implements the {@link DynamicNavStateLoader}.
 * This class contains logic to hide or show tabs based on system configuration
 * and in case state if any.
 *
 */
public class ApplicationCaseNavStateLoader implements DynamicNavStateLoader {

  @Inject private ApplicationCaseDAO applicationCaseDAO;

  @Inject private ProgramTypeDAO programTypeDAO;

  @Inject private ClientManagementHelper clientManagementHelper;

  @Inject private AppealAvailability appealAvailability;

  /**
   * Class constructor injects persistence dependencies.
   */
  public ApplicationCaseNavStateLoader() {
    // Members are injected from the global injector here, so the @Inject fields are filled even
    // when the loader is built with new.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public NavigationState loadNavState(final NavigationState navigation,
    final Map<String, String> pageParameters,
    final String[] idsToUpdate)
    throws AppException, InformationalException {

    // The array is copied to a list so each tab can be checked with contains.
    final List<String> idList = new ArrayList<String>();

    for (int i = 0; i< idsToUpdate.length; i++) {
      idList.add(idsToUpdate[i]);
    }

    // Long.valueOf throws NumberFormatException if the caseID parameter is missing or not numeric.
    final String applicationCaseID = pageParameters.get(NavLoaderConst.kCaseID);
    final ApplicationCase applicationCase
    = applicationCaseDAO.get(Long.valueOf(applicationCaseID));

    final ApplicationCaseAdmin applicationCaseAdmin
    = applicationCase.getApplicationCaseAdmin();

    //Evidence Issues Tab
    setNavigationTabDisplay(navigation, NavLoaderConst.kEvidenceIssues,
      idList, CURAMBOOLEANTYPEEntry.FALSE
      .equals(applicationCaseAdmin.isEvidenceEnabled()));
    // Verification Tab
    setNavigationTabDisplay(navigation, NavLoaderConst.kVerification, idList,
      CURAMBOOLEANTYPEEntry.FALSE.equals(applicationCaseAdmin.isVerificationEnabled()));
    // PCR Tab
    setNavigationTabDisplay(navigation, NavLoaderConst.kPCR, idList,
      CURAMBOOLEANTYPEEntry.FALSE.equals(applicationCaseAdmin.isPCREnabled()));
    // Eligibility Checks Tab
    setNavigationTabDisplay(navigation, NavLoaderConst.kEligibilityChecks, idList,
      CURAMBOOLEANTYPEEntry.FALSE.equals(applicationCaseAdmin.isEligibilityChecksEnabled()));
    // Timers Tab
    setNavigationTabDisplay(navigation, NavLoaderConst.kTimers, idList,
      CURAMBOOLEANTYPEEntry.FALSE.equals(applicationCaseAdmin.isTimersEnabled()));
    // Appeals Tab
    setNavigationTabDisplay(navigation, "Appeals", idList,
      !appealAvailability.isModuleAvalible());

    // Clients Folder tab
    final List<CaseParticipantRole> activeMembersList
    = applicationCase.listActiveCaseMembers();
    // Client details come from the helper, separately from the active member list used just below.
    final ApplicationClientDetailsList applicationClientDetailsList
    = clientManagementHelper.listClients(applicationCase);

    // The third argument means hide. With one active member, the Clients folder is shown only when
    // the sole client is unregistered. With more than one member it is shown. With zero members it
    // is left unchanged.
    if(activeMembersList.size() == 1){
      // Example: one member with one unregistered client shows the folder. One member with a
      // registered client, or with two client entries, hides it.
      if(applicationClientDetailsList.dtls.size() == 1
       && !applicationClientDetailsList.dtls.item(0).registeredInd) {

        setNavigationTabDisplay (navigation, NavLoaderConst.kClientsFolder,
          idList, false);
      }
      else {
        setNavigationTabDisplay (navigation, NavLoaderConst.kClientsFolder,
          idList, true);
      }
    } else if(activeMembersList.size() > 1) {
      setNavigationTabDisplay (navigation, NavLoaderConst.kClientsFolder, idList,
        false);
    }

    // Zero or one active program type hides Programs and shows the authorization folder. Two or
    // more do the reverse. Example: three active types show Programs and hide the authorization
    // folder.
    if (programTypeDAO.listActiveByCaseConfiguration(applicationCaseAdmin).size()
      < 2) {
      setNavigationTabDisplay(navigation, NavLoaderConst.kPrograms, idList, true);
      setNavigationTabDisplay(navigation, NavLoaderConst.kAuthorizationFolder, idList,
        false);
    } else {
      setNavigationTabDisplay(navigation, NavLoaderConst.kPrograms, idList, false);
      setNavigationTabDisplay(navigation, NavLoaderConst.kAuthorizationFolder, idList,
        true);
    }

    // The same instance passed in is returned, now carrying the visibility changes.
    return navigation;
  }

  /**
   * This method will show/hide the tab.
   *
   * @param navigation Navigation bar of an application case.
   * @param idList A list of identifiers to be use for navigating tabs.
   * @param navLoaderConst Reference used to navigate a tab's parent/child or sibling.
   * @param hideTabIndicator Indicates whether the tab should be hidden or not.
   */
  protected void setNavigationTabDisplay(
    final NavigationState navigation, final String navLoaderConst,
    final List<String> idList, final Boolean hideTabIndicator) {

    // A tab missing from idList is left alone. Otherwise true hides it and false shows it. Only
    // visibility is set, never the enabled state.
    if (idList.contains(navLoaderConst) && hideTabIndicator) {
        navigation.setVisible(false, navLoaderConst);
      } else if (idList.contains(navLoaderConst)) {
        navigation.setVisible(true, navLoaderConst);
      }
  }
}
