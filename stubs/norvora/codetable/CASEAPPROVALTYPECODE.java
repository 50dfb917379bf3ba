// Stands in for the platform's code table CASEAPPROVALTYPECODE: its name and the codes the module uses.
package norvora.codetable;

public final class CASEAPPROVALTYPECODE {

  public static final String TABLENAME = "CaseApprovalTypeCode";

  public static final String DEFAULTCODE = "CAT1";

  private CASEAPPROVALTYPECODE() {
  }
}
