// Stands in for the platform's struct ECWIPChangeDetails: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class ECWIPChangeDetails implements DeepCloneable {

  public ECWIPChangeDtlsList changeList = new ECWIPChangeDtlsList();
}
