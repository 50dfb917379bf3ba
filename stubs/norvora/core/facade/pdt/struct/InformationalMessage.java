// Stands in for the platform's struct InformationalMessage: its fields, as the module reads and sets them.
package norvora.core.facade.pdt.struct;

import norvora.util.type.DeepCloneable;

public class InformationalMessage implements DeepCloneable {

  public String message = "";
}
