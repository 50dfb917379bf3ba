/*
 * Record of one application case configuration, holding the settings that cases created from it
 * follow. These cover the strategy codes and rule set IDs for eligibility checks, program
 * authorization and client selection, the integrated case and outcome plan settings, the workflows
 * named for creation, readiness, straight-through processing and withdrawal, the owner references
 * for internal, online, external and issue work, and the pages and feature indicators. Each field
 * starts at zero, false, an empty string or the zero date.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminDtls implements DeepCloneable {

  /**
   * Boolean indicators are primitive fields ending in Ind, while the fields ending in Indicator
   * are strings.
   */
  public boolean appealAllProgramsInd = false;

  public long applicationCaseAdminID = 0L;

  public String applicationCreatedWorkflow = "";

  public long clientSelectionRuleset = 0L;

  public String clientSelectionStrategy = "";

  public String createdBy = "";

  public Date creationDate = Date.kZeroDate;

  public long descriptionTextID = 0L;

  public boolean directCreationAllowedInd = false;

  public String displayRulesResultsPage = "";

  public long eligibilityCheckRulesetID = 0L;

  public String eligibilityCheckStrategy = "";

  public String eligibilityChecksIndicator = "";

  public boolean evidenceDashboardEnabledInd = false;

  public String evidenceIssuesEnabledIndicator = "";

  public String externalOwnerOrgObjectRef = "";

  public String externalOwnerOrgObjectType = "";

  public String homePage = "";

  public String integratedCaseStrategy = "";

  public String integratedCaseType = "";

  public boolean internalOwnerCurrentUserInd = false;

  public String internalOwnerOrgObjectRef = "";

  public String internalOwnerOrgObjectType = "";

  public String issueOwnerOrgObjectRef = "";

  public String issueOwnerOrgObjectType = "";

  public long nameTextID = 0L;

  public String onlineOwnerOrgObjectRef = "";

  public String onlineOwnerOrgObjectType = "";

  public String outcomePlanStrategy = "";

  public long outcomePlanType = 0L;

  public String pcrIndicator = "";

  public long programAuthorizationRulesetID = 0L;

  public String programAuthorizationStrategy = "";

  public boolean rdyForDeterminStateEnabledInd = false;

  public String readyForDeterminWorkflow = "";

  public String recordStatus = "";

  public String reference = "";

  public String resolutionHomePage = "";

  public String straightThroughWorkflow = "";

  public String timersIndicator = "";

  public String verEnabledIndicator = "";

  public int versionNo = 0;

  public String withdrawalRequestWorkflow = "";
}
