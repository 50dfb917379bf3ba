/*
 * Declares four form status entries, INPROGRESS, COMPLETED, SUBMITTED and CANCELLED, each created
 * once when the class initialises. Only this class can call the constructor.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the application form status code table. */
public final class APPLICATIONFORMSTATUSEntry extends CodeTableItemIdentifier {

  /**
   * As a constant String expression, TABLENAME is inlined at compile time, so it is already set
   * when the entries below pass it to super.
   */
  private static final String TABLENAME = "ApplicationFormStatus";

  public static final APPLICATIONFORMSTATUSEntry INPROGRESS =
    new APPLICATIONFORMSTATUSEntry("AFS1");

  public static final APPLICATIONFORMSTATUSEntry COMPLETED = new APPLICATIONFORMSTATUSEntry("AFS2");

  public static final APPLICATIONFORMSTATUSEntry SUBMITTED = new APPLICATIONFORMSTATUSEntry("AFS3");

  public static final APPLICATIONFORMSTATUSEntry CANCELLED = new APPLICATIONFORMSTATUSEntry("AFS4");

  private APPLICATIONFORMSTATUSEntry(final String code) {
    super(TABLENAME, code);
  }

  public static APPLICATIONFORMSTATUSEntry get(final String code) {
    return get(APPLICATIONFORMSTATUSEntry.class, code);
  }
}
