// Stands in for the platform's struct PersonSearchKey1: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class PersonSearchKey1 implements DeepCloneable {

  // FIXME struct?

  public String personSearchKey = "";
}
