/*
 * Supplies the appeal hooks for application cases: every case counts as appealable, continuing
 * benefits is never offered, and the appeal wizard starts from a fixed properties file and start
 * page carrying the case ID. The DAO is injected in the constructor through the shared Guice
 * injector, so it is set even when the object is built with new. listAppealableCaseDetails then
 * uses it to report one entry per active application case configuration.
 */
package norvora.commonintake.appeal.impl;

import com.google.inject.Inject;

import norvora.appeal.impl.AppealableCaseType;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.core.sl.struct.AppealableCaseTypeDetails;
import norvora.core.sl.struct.AppealableCaseTypeDetailsList;
import norvora.core.struct.CaseID;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * AppealableCaseType for application cases.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class ApplicationAppealableCaseType implements AppealableCaseType {

  /** Name of the application appeal wizard properties file */
  public static final String kApplicationAppealWizardProperties = "ApplicationCaseAppeal.properties";

  /** ID of the start page of the application appeal wizard */
  public static final String kApplicationAppealWizardStartPage = "CommonIntake_listProgramsToAppeal";

  /** Variable name to identify the caseID */
  public static final String kCaseIDParameter = "caseID";

  public static final String kCTXParameter = "o3ctx";

  public static final int kCTXParameterModalValue = 256;

  /**
   * Filled by the constructor's injectMembers call; listAppealableCaseDetails needs it set before
   * use.
   */
  @Inject
  protected CaseConfigurationDAO caseConfigurationDAO;

  public ApplicationAppealableCaseType() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public boolean isContinueBenefitsEnabled(final CaseID caseID) {

    // Returns false for any case ID, so application cases never offer continued benefits.
    return false;
  }

  @Override
  public String getCreateWizardProperties() {

    return kApplicationAppealWizardProperties;
  }

  @Override
  public ClientURI getCreateWizardURI(final CaseID caseID) {

    ClientURI clientURI = new ClientURI(kApplicationAppealWizardStartPage);

    // set the caseID
    clientURI.appendParam(kCaseIDParameter, String.valueOf(caseID.caseID));
    // Adds the context parameter as the decimal string "256"; for case 101 the URI carries
    // caseID=101 and o3ctx=256.
    clientURI.appendParam(kCTXParameter, Integer.toString(kCTXParameterModalValue));

    return clientURI;

  }

  @Override
  public AppealableCaseTypeDetailsList listAppealableCaseDetails() {

    AppealableCaseTypeDetailsList appealableCaseTypeDetailsList = new AppealableCaseTypeDetailsList();

    // Only active configurations of the application case type are read; none gives an empty list.
    final List<CaseConfiguration> applicationCases = caseConfigurationDAO
      .listActiveByType(CASETYPECODEEntry.APPLICATION_CASE);

    for (CaseConfiguration caseConfiguration : applicationCases) {

      AppealableCaseTypeDetails appealableCaseTypeDetails = new AppealableCaseTypeDetails();

      // Every entry shares this category code, and only caseTypeID, taken from the configuration
      // ID, tells entries apart.
      appealableCaseTypeDetails.caseCatTypeCode = CASETYPECODEEntry.APPLICATION_CASE.getCode();
      appealableCaseTypeDetails.caseTypeID = caseConfiguration.getID();

      appealableCaseTypeDetailsList.dtls.addRef(appealableCaseTypeDetails);
    }

    return appealableCaseTypeDetailsList;

  }

  @Override
  public boolean isCaseAppealable(final CaseID caseID) {

    // Returns true for any case ID, without checking the case.
    return true;
  }

}
