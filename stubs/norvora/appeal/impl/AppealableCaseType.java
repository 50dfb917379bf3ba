// Stands in for the platform's AppealableCaseType: what appeals need of a case type whose cases can be appealed, bound by case type.
package norvora.appeal.impl;

import norvora.core.sl.struct.AppealableCaseTypeDetailsList;
import norvora.core.struct.CaseID;
import norvora.piwrapper.impl.ClientURI;

public interface AppealableCaseType {

  boolean isContinueBenefitsEnabled(CaseID caseID);

  /** The properties file of the wizard that creates an appeal. */
  String getCreateWizardProperties();

  ClientURI getCreateWizardURI(CaseID caseID);

  /** The configurations of the case type that can be appealed. */
  AppealableCaseTypeDetailsList listAppealableCaseDetails();

  boolean isCaseAppealable(CaseID caseID);
}
