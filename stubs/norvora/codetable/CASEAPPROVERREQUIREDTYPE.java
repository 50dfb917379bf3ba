// Stands in for the platform's code table CASEAPPROVERREQUIREDTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class CASEAPPROVERREQUIREDTYPE {

  public static final String TABLENAME = "CaseApproverRequiredType";

  public static final String DEFAULTCODE = "CART1";

  private CASEAPPROVERREQUIREDTYPE() {
  }
}
