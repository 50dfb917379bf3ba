/*
 * Holds PROGRAMREOPENED as its single entry, built once when the class initialises. The private
 * constructor keeps other code from adding entries, and get passes this class to the inherited
 * lookup.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the application case reopen reason code table. */
public final class APPCASEREOPENREASONEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "AppCaseReopenReason";

  public static final APPCASEREOPENREASONEntry PROGRAMREOPENED =
    new APPCASEREOPENREASONEntry("ACRR1");

  private APPCASEREOPENREASONEntry(final String code) {
    super(TABLENAME, code);
  }

  public static APPCASEREOPENREASONEntry get(final String code) {
    return get(APPCASEREOPENREASONEntry.class, code);
  }
}
