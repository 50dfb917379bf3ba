// Stands in for the platform's struct NorvoraInd: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class NorvoraInd implements DeepCloneable {

  public boolean statusInd = false;
}
