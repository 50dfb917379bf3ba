// Stands in for the platform's struct ProcessSummaryDetailsList: its fields, as the module reads and sets them.
package norvora.util.workflow.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProcessSummaryDetailsList implements DeepCloneable {

  public NorvoraValueList<ProcessSummaryDetails> dtls = new NorvoraValueList<>(ProcessSummaryDetails.class);
}
