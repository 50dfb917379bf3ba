// Stands in for the platform's code table CASEUSERROLETYPE: its name and the codes the case user roles are stored with.
package norvora.codetable;

public final class CASEUSERROLETYPE {

  public static final String TABLENAME = "CaseUserRoleType";

  public static final String OWNER = "CUR1";

  public static final String SUPERVISOR = "CUR2";

  private CASEUSERROLETYPE() {
  }
}
