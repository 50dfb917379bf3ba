/*
 * Identifies an application form together with its iegExecutionID and a version number.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationFormIntakeScriptKey implements DeepCloneable {

  public long applicationFormID = 0L;

  public long iegExecutionID = 0L;

  public int versionNo = 0;
}
