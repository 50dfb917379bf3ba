// Stands in for the platform's struct PersonSearchKey1: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.core.struct.PersonSearchKey;
import norvora.util.type.DeepCloneable;

public class PersonSearchKey1 implements DeepCloneable {

  public PersonSearchKey personSearchKey = new PersonSearchKey();
}
