/*
 * Links an intake program application to its application case and program type, with the date
 * added and a version number. The date defaults to Date.kZeroDate.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseProgramDetails implements DeepCloneable {

  public long applicationCaseID = 0L;

  public Date dateProgramAdded = Date.kZeroDate;

  public long intakeProgramApplicationID = 0L;

  public long programTypeID = 0L;

  public int versionNo = 0;
}
