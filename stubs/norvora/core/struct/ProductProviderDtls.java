// Stands in for the platform's struct ProductProviderDtls: the columns of table ProductProvider.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductProviderDtls implements DeepCloneable {

  public long productID = 0L;

  public long productProviderID = 0L;

  public long providerLocationID = 0L;
}
