// Stands in for the platform's code table TASKSTATUS: its name and the codes the module uses.
package norvora.codetable;

public final class TASKSTATUS {

  public static final String TABLENAME = "TaskStatus";

  public static final String NOTSTARTED = "TS1";

  public static final String CLOSED = "TS2";

  private TASKSTATUS() {
  }
}
