// Stands in for the platform's struct ProcessDefinitionDtls: a row of table ProcessDefinition, a released workflow process (administration seed data).
package norvora.util.workflow.struct;

import norvora.util.type.DeepCloneable;

public class ProcessDefinitionDtls implements DeepCloneable {

  public String processName = "";

  /** A code of table ProcessCategory. */
  public String category = "";

  public int processVersion = 0;

  /** The subject of the task that the process's manual activity raises; empty when none. */
  public String taskSubject = "";
}
