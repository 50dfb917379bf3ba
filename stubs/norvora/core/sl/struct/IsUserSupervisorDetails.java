// Stands in for the platform's struct IsUserSupervisorDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class IsUserSupervisorDetails implements DeepCloneable {

  public boolean isUserSupervisor = false;
}
