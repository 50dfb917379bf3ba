// Stands in for the platform's code table APPROVALOUTCOMECODE: its name and the codes the module uses.
package norvora.codetable;

public final class APPROVALOUTCOMECODE {

  public static final String TABLENAME = "ApprovalOutcomeCode";

  public static final String DECISIONAPPROVED = "AOC1";

  private APPROVALOUTCOMECODE() {
  }
}
