/*
 * Declares ALLPROGRAMSCOMPLETE as its only entry and has a private constructor, so no code outside
 * the class can create more. get resolves a code through the lookup inherited from
 * CodeTableItemIdentifier.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the application case closure reason code table. */
public final class APPCASECLOSUREREASONEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "AppCaseClosureReason";

  public static final APPCASECLOSUREREASONEntry ALLPROGRAMSCOMPLETE =
    new APPCASECLOSUREREASONEntry("ACCR1");

  private APPCASECLOSUREREASONEntry(final String code) {
    super(TABLENAME, code);
  }

  public static APPCASECLOSUREREASONEntry get(final String code) {
    return get(APPCASECLOSUREREASONEntry.class, code);
  }
}
