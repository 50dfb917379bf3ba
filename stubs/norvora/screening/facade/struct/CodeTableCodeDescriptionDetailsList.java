// Stands in for the platform's struct CodeTableCodeDescriptionDetailsList: its fields, as the module reads and sets them.
package norvora.screening.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class CodeTableCodeDescriptionDetailsList implements DeepCloneable {

  public NorvoraValueList<CodeTableCodeDescriptionDetails> list =
    new NorvoraValueList<>(CodeTableCodeDescriptionDetails.class);
}
