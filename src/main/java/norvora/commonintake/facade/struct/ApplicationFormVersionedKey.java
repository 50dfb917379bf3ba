/*
 * Application form ID with a version number; both default to zero.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationFormVersionedKey implements DeepCloneable {

  public long applicationFormID = 0L;

  public int versionNo = 0;
}
