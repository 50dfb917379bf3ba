// Stands in for the platform's code table IntakeProgramApplicationStatus: its name and the codes the module uses.
package norvora.workspaceservices.codetable;

public final class IntakeProgramApplicationStatus {

  public static final String TABLENAME = "IntakeProgramApplicationStatus";

  public static final String PENDING = "IPAS1";

  public static final String AUTHORIZATIONINPROGRESS = "IPAS2";

  public static final String AUTHORIZATIONFAILED = "IPAS3";

  public static final String APPROVED = "IPAS4";

  public static final String DENIED = "IPAS5";

  public static final String WITHDRAWN = "IPAS6";

  private IntakeProgramApplicationStatus() {
  }
}
