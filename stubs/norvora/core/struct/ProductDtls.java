// Stands in for the platform's struct ProductDtls: the columns of table Product.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDtls implements DeepCloneable {

  public long defaultProductDelPatternID = 0L;

  public String name = "";

  public long productID = 0L;
}
