// Stands in for the platform's code table APPROVALREQUESTSTATUS: its name and the codes the module uses.
package norvora.codetable;

public final class APPROVALREQUESTSTATUS {

  public static final String TABLENAME = "ApprovalRequestStatus";

  public static final String SUBMITTED = "ARS1";

  public static final String APPROVED = "ARS2";

  public static final String REJECTED = "ARS3";

  private APPROVALREQUESTSTATUS() {
  }
}
