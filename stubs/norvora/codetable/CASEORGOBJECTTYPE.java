// Stands in for the platform's code table CASEORGOBJECTTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class CASEORGOBJECTTYPE {

  public static final String TABLENAME = "CaseOrgObjectType";

  private CASEORGOBJECTTYPE() {
  }
}
