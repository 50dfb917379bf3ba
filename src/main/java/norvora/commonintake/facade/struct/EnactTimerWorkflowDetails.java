/*
 * Case ID with the name of a workflow; the defaults are 0L and empty.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class EnactTimerWorkflowDetails implements DeepCloneable {

  public long caseID = 0L;

  public String workflowName = "";
}
