/*
 * Result naming the application form, its iegExecutionID and version, plus a submission script
 * flag that starts false.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class FinishInternalIntakeScriptResult implements DeepCloneable {

  public long applicationFormID = 0L;

  public long iegExecutionID = 0L;

  public boolean submissionScriptInd = false;

  public int versionNo = 0;
}
