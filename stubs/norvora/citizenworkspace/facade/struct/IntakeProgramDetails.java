// Stands in for the platform's struct IntakeProgramDetails: its fields, as the module reads and sets them.
package norvora.citizenworkspace.facade.struct;

import norvora.util.type.DeepCloneable;

public class IntakeProgramDetails implements DeepCloneable {

  public String description = "";

  public long intakeApplicationTypeID = 0L;

  public String name = "";

  public long programTypeID = 0L;
}
