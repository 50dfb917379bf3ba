/*
 * Shows and enables the evidence dashboard tab of a case evidence navigation bar according to the
 * dashboard flag on the case's configuration. The caseID page parameter selects the application
 * case row. Its configuration ID then keys a read of the admin details. Only the EvidenceDashboard
 * entry is changed, and only when it appears in idsToUpdate.
 */
package norvora.commonintake.nav.impl;

import norvora.commonintake.entity.fact.ApplicationCaseFactory;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.fact.ApplicationCaseAdminFactory;
import norvora.commonintake.facade.struct.ApplicationCaseAdminDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.NavigationState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class implements the {@link DynamicNavStateLoader}.
 * This class contains logic to hide or show tabs based on system configuration
 * and in case state if any.
 *
 */
public class CaseEvidenceNavStateLoader implements DynamicNavStateLoader {

  /**
   * Class constructor injects persistence dependencies.
   */
  public CaseEvidenceNavStateLoader() {
    // Members are filled from the global injector because instances are created with new rather
    // than by Guice.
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

    ApplicationCaseAdminDetails adminCasedetails;
    final ApplicationCaseAdminKey appAdminCaseKey = new ApplicationCaseAdminKey();
    final ApplicationCaseKey caseKey = new ApplicationCaseKey();
    final List<String> idList = new ArrayList<String>();


    for (int i = 0; i <idsToUpdate.length; i++) {
      idList.add(idsToUpdate[i]);
    }

    // Long.parseLong throws NumberFormatException if caseID is missing or not numeric.
    caseKey.applicationCaseID = Long.parseLong(pageParameters.get("caseID"));
    final ApplicationCaseDtls applicationCaseDtls = ApplicationCaseFactory.newInstance().read(caseKey);
    // The case row supplies the configuration ID, so the admin read must follow the case read.
    appAdminCaseKey.applicationCaseAdminID = applicationCaseDtls.applicationCaseAdminID;
    adminCasedetails = ApplicationCaseAdminFactory.newInstance().readApplicationCaseDetails(appAdminCaseKey);


    /*CaseEvidence Navigation Bar*/

    if (idList.contains("EvidenceDashboard")) {
          // One flag drives both visibility and enablement, so the dashboard is either shown and
          // usable or hidden and disabled.
          navigation.setVisible(adminCasedetails.dtls.evidenceDashboardEnabledInd,
                                "EvidenceDashboard");
          navigation.setEnabled(adminCasedetails.dtls.evidenceDashboardEnabledInd,
                                "EvidenceDashboard");
    }

    // The passed navigation object is returned after being changed in place.
    return navigation;
  }

}
