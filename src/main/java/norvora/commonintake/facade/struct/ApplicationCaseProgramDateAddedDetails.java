/*
 * Date a program was added, paired with a version number; the date starts as Date.kZeroDate.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseProgramDateAddedDetails implements DeepCloneable {

  public Date dateProgramAdded = Date.kZeroDate;

  public int versionNo = 0;
}
