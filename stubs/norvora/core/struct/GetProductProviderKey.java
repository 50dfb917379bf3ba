// Stands in for the platform's struct GetProductProviderKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class GetProductProviderKey implements DeepCloneable {

  public long productID = 0L;
}
