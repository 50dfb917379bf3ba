// Stands in for the platform's struct MWaiverRequestDetailsList: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class MWaiverRequestDetailsList implements DeepCloneable {

  public NorvoraValueList<MWaiverRequestDetails> dtls = new NorvoraValueList<>(MWaiverRequestDetails.class);
}
