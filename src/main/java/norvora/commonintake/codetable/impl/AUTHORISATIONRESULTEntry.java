/*
 * Declares seven result entries: one for success, five named for authorisation failures, and
 * NOT_SPECIFIED. Each is built once when the class initialises, and no other code can construct
 * more. get passes this class and a code to the inherited lookup.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the authorisation result code table. */
public final class AUTHORISATIONRESULTEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "AuthorisationResult";

  /**
   * This is the only entry here built from an empty code; the others use codes AR1 to AR6.
   */
  public static final AUTHORISATIONRESULTEntry NOT_SPECIFIED = new AUTHORISATIONRESULTEntry("");

  public static final AUTHORISATIONRESULTEntry SUCCESSFULLY_AUTHORISED =
    new AUTHORISATIONRESULTEntry("AR1");

  public static final AUTHORISATIONRESULTEntry AUTHORISATION_FAILED_IDENTIFYING_CASE =
    new AUTHORISATIONRESULTEntry("AR2");

  public static final AUTHORISATIONRESULTEntry AUTHORISATION_FAILED_IDENTIFYING_PLAN =
    new AUTHORISATIONRESULTEntry("AR3");

  public static final AUTHORISATIONRESULTEntry AUTHORISATION_FAILED_VALIDATING_EVIDENCE =
    new AUTHORISATIONRESULTEntry("AR4");

  public static final AUTHORISATIONRESULTEntry AUTHORISATION_FAILED_DUE_EVIDENCE_BROKERING =
    new AUTHORISATIONRESULTEntry("AR5");

  public static final AUTHORISATIONRESULTEntry
    APPLICATION_AUTHORISATION_FAILED_NOT_ALL_PROGRAMS_AUTHORISED =
      new AUTHORISATIONRESULTEntry("AR6");

  private AUTHORISATIONRESULTEntry(final String code) {
    super(TABLENAME, code);
  }

  public static AUTHORISATIONRESULTEntry get(final String code) {
    return get(AUTHORISATIONRESULTEntry.class, code);
  }
}
