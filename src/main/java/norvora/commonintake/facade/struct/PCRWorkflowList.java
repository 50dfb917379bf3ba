/*
 * List of PCRWorkflow entries, each a process name, created empty at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class PCRWorkflowList implements DeepCloneable {

  public NorvoraValueList<PCRWorkflow> dtls = new NorvoraValueList<>(PCRWorkflow.class);
}
