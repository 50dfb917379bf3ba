/*
 * Holds one process name string, empty by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class PCRWorkflow implements DeepCloneable {

  public String processName = "";
}
