// Stands in for the platform's TASKSTATUSEntry: the entries of code table TaskStatus.
package norvora.codetable.impl;

import norvora.codetable.TASKSTATUS;
import norvora.util.type.CodeTableItemIdentifier;

public final class TASKSTATUSEntry extends CodeTableItemIdentifier {

  public static final TASKSTATUSEntry NOTSTARTED = new TASKSTATUSEntry(TASKSTATUS.NOTSTARTED);

  private TASKSTATUSEntry(final String code) {
    super(TASKSTATUS.TABLENAME, code);
  }

  public static TASKSTATUSEntry get(final String code) {
    return get(TASKSTATUSEntry.class, code);
  }
}
