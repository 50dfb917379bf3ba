/*
 * Record of one application form, tied to an intake application and two execution IDs, with status
 * and version number.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationFormDtls implements DeepCloneable {

  public long applicationFormID = 0L;

  public long intakeApplicationID = 0L;

  public long intakeExecutionID = 0L;

  public String status = "";

  public long submissionExecutionID = 0L;

  public int versionNo = 0;
}
