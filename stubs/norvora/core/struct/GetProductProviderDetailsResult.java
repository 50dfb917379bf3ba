// Stands in for the platform's struct GetProductProviderDetailsResult: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class GetProductProviderDetailsResult implements DeepCloneable {

  public ProductProviderDetailsList productProvidersDetailsList = new ProductProviderDetailsList();
}
