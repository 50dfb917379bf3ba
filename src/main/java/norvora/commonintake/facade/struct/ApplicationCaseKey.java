/*
 * Key holding a single case ID, 0L by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseKey implements DeepCloneable {

  public long caseID = 0L;
}
