/*
 * Key holding a single case ID, zero by default.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByCaseIDKey implements DeepCloneable {

  public long caseID = 0L;
}
