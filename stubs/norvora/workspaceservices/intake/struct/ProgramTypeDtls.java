// Stands in for the platform's struct ProgramTypeDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class ProgramTypeDtls implements DeepCloneable {

  public long programTypeID = 0L;

  public String programTypeReference = "";

  public long nameTextID = 0L;

  public long descriptionTextID = 0L;

  public long internalDescriptionTextID = 0L;

  public String caseType = "";

  public long caseConfigurationID = 0L;

  public String processingSystemType = "";

  public boolean multipleAppIndicator = false;

  public boolean useNewIntakeApplicationCaseConfigurationInd = false;

  public String integratedCaseStrategy = "";

  public String integratedCaseType = "";

  public long outcomePlanType = 0L;

  public String outcomePlanStrategy = "";

  public String clientSelectionStrategy = "";

  public long clientSelectionRuleset = 0L;

  public String clientSelectionOPStrategy = "";

  public long clientSelectionOPRuleset = 0L;

  public long productID = 0L;

  public boolean submitProductDeliveryInd = false;

  public String evidenceTypes = "";

  public String coverageType = "";

  public boolean reopenAvailableInd = false;

  public String programReopenedWorkflow = "";

  public long timerConfigurationID = 0L;

  public String timerStartOn = "";

  public boolean resumeTimerInd = false;

  public String timerResumeFrom = "";

  public int numWarningDays = 0;

  public boolean useBusinessDaysInd = false;

  public String timerStartWorkflow = "";

  public String warningReachedWorkflow = "";

  public String deadlineNotAchievedWorkflow = "";

  public String recordStatus = "";

  public int versionNo = 0;
}
