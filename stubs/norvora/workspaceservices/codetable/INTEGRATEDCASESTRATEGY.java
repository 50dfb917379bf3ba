// Stands in for the platform's code table INTEGRATEDCASESTRATEGY: its name and the codes the module uses.
package norvora.workspaceservices.codetable;

public final class INTEGRATEDCASESTRATEGY {

  public static final String TABLENAME = "IntegratedCaseStrategy";

  public static final String NOT_SPECIFIED = "";

  public static final String CREATENEW = "ICS1";

  public static final String USEEXISTINGEXACTCLIENT = "ICS2";

  public static final String USEEXISTINGEXACTCLIENTORCREATENEW = "ICS3";

  public static final String USEEXISTINGANYCLIENTORCREATENEW = "ICS4";

  private INTEGRATEDCASESTRATEGY() {
  }
}
