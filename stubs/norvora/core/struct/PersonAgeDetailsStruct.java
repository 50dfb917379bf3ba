// Stands in for the platform's struct PersonAgeDetailsStruct: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class PersonAgeDetailsStruct implements DeepCloneable {

  public int clientAge = 0;
}
