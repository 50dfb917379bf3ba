// Stands in for the platform's PROGAPPREOPENREASONEntry: the entries of code table ProgAppReopenReason.
package norvora.codetable.impl;

import norvora.codetable.PROGAPPREOPENREASON;
import norvora.util.type.CodeTableItemIdentifier;

public final class PROGAPPREOPENREASONEntry extends CodeTableItemIdentifier {

  private PROGAPPREOPENREASONEntry(final String code) {
    super(PROGAPPREOPENREASON.TABLENAME, code);
  }

  public static PROGAPPREOPENREASONEntry get(final String code) {
    return get(PROGAPPREOPENREASONEntry.class, code);
  }
}
