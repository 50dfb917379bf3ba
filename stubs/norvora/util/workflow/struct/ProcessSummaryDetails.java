// Stands in for the platform's struct ProcessSummaryDetails: its fields, as the module reads and sets them.
package norvora.util.workflow.struct;

import norvora.util.type.DeepCloneable;

public class ProcessSummaryDetails implements DeepCloneable {

  public String processName = "";
}
