// Stands in for the platform's code table CASEEVENTSTATUS: its name and the codes the module uses.
package norvora.codetable;

public final class CASEEVENTSTATUS {

  public static final String TABLENAME = "CaseEventStatus";

  public static final String ACTIVE = "CES1";

  private CASEEVENTSTATUS() {
  }
}
