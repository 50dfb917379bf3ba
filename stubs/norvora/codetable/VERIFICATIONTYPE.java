// Stands in for the platform's code table VERIFICATIONTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class VERIFICATIONTYPE {

  public static final String TABLENAME = "VerificationType";

  public static final String APPLICATIONCASE = "VT1";

  private VERIFICATIONTYPE() {
  }
}
