/*
 * Key holding only the ID of a program reopen record.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class ProgramReopenInfoKey implements DeepCloneable {

  public long programReopenInfoID = 0L;
}
