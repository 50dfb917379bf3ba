/*
 * Key pairing a case ID with a version number; both start at zero.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAndVersionNoKey implements DeepCloneable {

  public long caseID = 0L;

  public int versionNo = 0;
}
