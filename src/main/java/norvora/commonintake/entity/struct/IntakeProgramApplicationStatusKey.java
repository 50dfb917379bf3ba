/*
 * Key holding a single program status string, empty by default.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class IntakeProgramApplicationStatusKey implements DeepCloneable {

  public String programStatus = "";
}
