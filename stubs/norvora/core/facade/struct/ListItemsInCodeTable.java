// Stands in for the platform's struct ListItemsInCodeTable: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ListItemsInCodeTable implements DeepCloneable {

  public NorvoraValueList<CodeTableItemDetails> codeTableItemDetails = new NorvoraValueList<>(CodeTableItemDetails.class);
}
