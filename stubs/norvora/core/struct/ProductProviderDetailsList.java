// Stands in for the platform's struct ProductProviderDetailsList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProductProviderDetailsList implements DeepCloneable {

  public NorvoraValueList<ProductProviderDetails> dtls = new NorvoraValueList<>(ProductProviderDetails.class);
}
