// Stands in for the platform's struct ProductDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDtls implements DeepCloneable {

  public long defaultProductDelPatternID = 0L;
}
