/*
 * Key holding one program ID, 0L by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class IntakeProgramKey implements DeepCloneable {

  public long programID = 0L;
}
