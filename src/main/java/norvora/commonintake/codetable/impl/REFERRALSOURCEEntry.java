/*
 * Typed entries of the referral source code table, with two fixed constants and a get lookup by
 * code string.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the referral source code table. */
public final class REFERRALSOURCEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ReferralSource";

  /**
   * MyApplicationsHelperImpl treats a case whose referral source equals this entry as no referral
   * and leaves it out of the referral lists.
   */
  public static final REFERRALSOURCEEntry NOT_SPECIFIED = new REFERRALSOURCEEntry("");

  public static final REFERRALSOURCEEntry HEALTHSERVICE = new REFERRALSOURCEEntry("RS1");

  private REFERRALSOURCEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static REFERRALSOURCEEntry get(final String code) {
    return get(REFERRALSOURCEEntry.class, code);
  }
}
