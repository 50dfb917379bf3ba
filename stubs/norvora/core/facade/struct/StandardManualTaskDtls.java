// Stands in for the platform's struct StandardManualTaskDtls: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class StandardManualTaskDtls implements DeepCloneable {

  public ManualTaskDetails dtls = new ManualTaskDetails();
}
