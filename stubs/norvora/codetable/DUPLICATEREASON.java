// Stands in for the platform's code table DUPLICATEREASON: its name and the codes the module uses.
package norvora.codetable;

public final class DUPLICATEREASON {

  public static final String TABLENAME = "DuplicateReason";

  public static final String PERSONMATCH = "DR1";

  private DUPLICATEREASON() {
  }
}
