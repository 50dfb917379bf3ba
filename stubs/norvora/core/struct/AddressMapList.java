// Stands in for the platform's struct AddressMapList: the elements of an address.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AddressMapList implements DeepCloneable {

  public NorvoraValueList<AddressMap> dtls = new NorvoraValueList<>(AddressMap.class);
}
