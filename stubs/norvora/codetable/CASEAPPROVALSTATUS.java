// Stands in for the platform's code table CASEAPPROVALSTATUS: its name and the codes the module uses.
package norvora.codetable;

public final class CASEAPPROVALSTATUS {

  public static final String TABLENAME = "CaseApprovalStatus";

  public static final String APPROVED = "CAS1";

  private CASEAPPROVALSTATUS() {
  }
}
