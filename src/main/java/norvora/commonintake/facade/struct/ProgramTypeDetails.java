/*
 * A program type's ID, name and description; the text fields default to empty.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramTypeDetails implements DeepCloneable {

  public String description = "";

  public String name = "";

  public long programTypeID = 0L;
}
