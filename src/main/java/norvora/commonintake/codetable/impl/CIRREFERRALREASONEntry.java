/*
 * Typed entry for the referral reason code table, with one constant entry built from a code
 * literal and a get lookup that turns a code string into an entry.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the referral reason code table. */
public final class CIRREFERRALREASONEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CIReferralReason";

  public static final CIRREFERRALREASONEntry FOODINSECURITY = new CIRREFERRALREASONEntry("RR1");

  private CIRREFERRALREASONEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CIRREFERRALREASONEntry get(final String code) {
    return get(CIRREFERRALREASONEntry.class, code);
  }
}
