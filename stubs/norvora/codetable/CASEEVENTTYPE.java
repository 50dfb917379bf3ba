// Stands in for the platform's code table CASEEVENTTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class CASEEVENTTYPE {

  public static final String TABLENAME = "CaseEventType";

  public static final String CASEAPPROVAL = "CET1";

  public static final String ACTIVITY = "CET2";

  private CASEEVENTTYPE() {
  }
}
