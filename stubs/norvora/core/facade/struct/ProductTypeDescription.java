// Stands in for the platform's struct ProductTypeDescription: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProductTypeDescription implements DeepCloneable {

  public String productTypeDescription = "";
}
