// Stands in for the platform's struct PDCApplicationDetailsList: its fields, as the module reads and sets them.
package norvora.pdc.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class PDCApplicationDetailsList implements DeepCloneable {

  public NorvoraValueList<PDCApplicationDetails> dtlsList =
    new NorvoraValueList<>(PDCApplicationDetails.class);
}
