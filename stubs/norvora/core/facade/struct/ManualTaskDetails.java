// Stands in for the platform's struct ManualTaskDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.core.sl.struct.CaseIDKey;
import norvora.util.type.DeepCloneable;

public class ManualTaskDetails implements DeepCloneable {

  public CaseIDKey concerningDtls = new CaseIDKey();

  public TaskDefinitionDetails taskDtls = new TaskDefinitionDetails();
}
