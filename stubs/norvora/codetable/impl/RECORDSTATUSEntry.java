// Stands in for the platform's RECORDSTATUSEntry: the entries of code table RecordStatus.
package norvora.codetable.impl;

import norvora.codetable.RECORDSTATUS;
import norvora.util.type.CodeTableItemIdentifier;

public final class RECORDSTATUSEntry extends CodeTableItemIdentifier {

  public static final RECORDSTATUSEntry NORMAL = new RECORDSTATUSEntry(RECORDSTATUS.NORMAL);

  public static final RECORDSTATUSEntry CANCELLED = new RECORDSTATUSEntry(RECORDSTATUS.CANCELLED);

  private RECORDSTATUSEntry(final String code) {
    super(RECORDSTATUS.TABLENAME, code);
  }

  public static RECORDSTATUSEntry get(final String code) {
    return get(RECORDSTATUSEntry.class, code);
  }
}
