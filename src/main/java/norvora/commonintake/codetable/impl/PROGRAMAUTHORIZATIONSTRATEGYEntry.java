/*
 * Typed entries of the program authorization strategy code table, with the table name and both
 * codes read from the PROGRAMAUTHORIZATIONSTRATEGY class instead of literals.
 */
package norvora.commonintake.codetable.impl;

import norvora.commonintake.codetable.PROGRAMAUTHORIZATIONSTRATEGY;
import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the program authorization strategy code table. */
public final class PROGRAMAUTHORIZATIONSTRATEGYEntry extends CodeTableItemIdentifier {

  public static final PROGRAMAUTHORIZATIONSTRATEGYEntry APPLICATION =
    new PROGRAMAUTHORIZATIONSTRATEGYEntry(PROGRAMAUTHORIZATIONSTRATEGY.APPLICATION);

  public static final PROGRAMAUTHORIZATIONSTRATEGYEntry PROGRAM =
    new PROGRAMAUTHORIZATIONSTRATEGYEntry(PROGRAMAUTHORIZATIONSTRATEGY.PROGRAM);

  private PROGRAMAUTHORIZATIONSTRATEGYEntry(final String code) {
    // Uses the table name held by PROGRAMAUTHORIZATIONSTRATEGY, matching the codes the two
    // constants pass in.
    super(PROGRAMAUTHORIZATIONSTRATEGY.TABLENAME, code);
  }

  public static PROGRAMAUTHORIZATIONSTRATEGYEntry get(final String code) {
    return get(PROGRAMAUTHORIZATIONSTRATEGYEntry.class, code);
  }
}
