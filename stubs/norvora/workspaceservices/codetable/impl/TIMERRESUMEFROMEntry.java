// Stands in for the platform's TIMERRESUMEFROMEntry: the entries of code table TimerResumeFrom.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class TIMERRESUMEFROMEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "TimerResumeFrom";

  public static final TIMERRESUMEFROMEntry REOPENDATE = new TIMERRESUMEFROMEntry("TRF1");

  private TIMERRESUMEFROMEntry(final String code) {
    super(TABLENAME, code);
  }

  public static TIMERRESUMEFROMEntry get(final String code) {
    return get(TIMERRESUMEFROMEntry.class, code);
  }
}
