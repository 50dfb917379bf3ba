/*
 * Typed entry for the preferred contact code table that declares no constants, so callers obtain
 * its entries from a code string through get.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the preferred contact code table. */
public final class CIPREFERREDCONTACTEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CIPreferredContact";

  private CIPREFERREDCONTACTEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CIPREFERREDCONTACTEntry get(final String code) {
    return get(CIPREFERREDCONTACTEntry.class, code);
  }
}
