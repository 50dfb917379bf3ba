// Stands in for the platform's code table TASKPRIORITY: its name and the codes the module uses.
package norvora.codetable;

public final class TASKPRIORITY {

  public static final String TABLENAME = "TaskPriority";

  // TP1 and TP2 are fixed by the default priority order in CaseTasksImpl.
  public static final String HIGH = "TP1";

  public static final String DEFAULTCODE = "TP2";

  private TASKPRIORITY() {
  }
}
