// Stands in for the platform's code table CASEAPPROVALMETHODCODE: its name and the codes the module uses.
package norvora.codetable;

public final class CASEAPPROVALMETHODCODE {

  public static final String TABLENAME = "CaseApprovalMethodCode";

  public static final String AUTOMATED = "CAM1";

  private CASEAPPROVALMETHODCODE() {
  }
}
