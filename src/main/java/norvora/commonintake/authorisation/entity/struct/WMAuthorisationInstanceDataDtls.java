/*
 * Ties the application case, intake program application, integrated case and outcome plan IDs to a
 * userName and comments. Unlike the log and authorisation data records, it has no versionNo.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class WMAuthorisationInstanceDataDtls implements DeepCloneable {

  public long applicationCaseID = 0L;

  public String comments = "";

  public long intakeProgramApplicationID = 0L;

  public long integratedCaseID = 0L;

  public long outcomePlanID = 0L;

  public String userName = "";

  public long wmAuthorisationInstanceDataID = 0L;
}
