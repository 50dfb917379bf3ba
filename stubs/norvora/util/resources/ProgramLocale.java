// Stands in for the platform's ProgramLocale: the server's locale, the one language of the run.
package norvora.util.resources;

import norvora.util.transaction.TransactionInfo;

public final class ProgramLocale {

  private ProgramLocale() {
  }

  public static String getDefaultServerLocale() {
    return TransactionInfo.getProgramLocale();
  }
}
