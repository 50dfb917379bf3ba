// Stands in for the platform's struct ProductProviderDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductProviderDetails implements DeepCloneable {

  public long productProviderID = 0L;

  public long providerLocationID = 0L;
}
