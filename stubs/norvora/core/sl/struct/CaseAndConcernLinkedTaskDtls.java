// Stands in for the platform's struct CaseAndConcernLinkedTaskDtls: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class CaseAndConcernLinkedTaskDtls implements DeepCloneable {

  public TaskSearchDetailsList dtls = new TaskSearchDetailsList();
}
