// Stands in for the platform's struct IntakeApplicationTypeDetails: its fields, as the module reads and sets them.
package norvora.citizenworkspace.facade.struct;

import norvora.util.type.DeepCloneable;

public class IntakeApplicationTypeDetails implements DeepCloneable {

  public String description = "";

  // FIXME struct?

  public String details = "";

  public String name = "";
}
