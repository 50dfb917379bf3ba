// Stands in for the platform's code table PROGAPPREOPENREASON: its name and the codes the module uses.
package norvora.codetable;

public final class PROGAPPREOPENREASON {

  public static final String TABLENAME = "ProgAppReopenReason";

  private PROGAPPREOPENREASON() {
  }
}
