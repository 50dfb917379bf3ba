// Stands in for the platform's struct SearchPersonDtls: its fields, as the module reads and sets them.
package norvora.smartnavigator.facade.struct;

import norvora.util.type.DeepCloneable;

public class SearchPersonDtls implements DeepCloneable {
}
