// Stands in for the platform's REJECTIONREASONEntry: the entries of code table RejectionReason.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class REJECTIONREASONEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "RejectionReason";

  public static final REJECTIONREASONEntry FRADULENT = new REJECTIONREASONEntry("RR1");

  private REJECTIONREASONEntry(final String code) {
    super(TABLENAME, code);
  }

  public static REJECTIONREASONEntry get(final String code) {
    return get(REJECTIONREASONEntry.class, code);
  }
}
