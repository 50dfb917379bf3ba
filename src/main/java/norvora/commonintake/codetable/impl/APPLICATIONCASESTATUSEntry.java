/*
 * Declares seven status entries, CREATED through CLOSED, each built once when the class
 * initialises from TABLENAME and its own code. The private constructor stops other code from
 * making more, and get passes this class and the code to the inherited lookup.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the application case status code table. */
public final class APPLICATIONCASESTATUSEntry extends CodeTableItemIdentifier {

  /**
   * TABLENAME is public here, while the other entry classes keep theirs private, so outside code
   * can read this table's name.
   */
  public static final String TABLENAME = "ApplicationCaseStatus";

  public static final APPLICATIONCASESTATUSEntry CREATED = new APPLICATIONCASESTATUSEntry("ACS1");

  public static final APPLICATIONCASESTATUSEntry OPEN = new APPLICATIONCASESTATUSEntry("ACS2");

  public static final APPLICATIONCASESTATUSEntry READYFORDETERMINATION =
    new APPLICATIONCASESTATUSEntry("ACS3");

  public static final APPLICATIONCASESTATUSEntry AWAITINGRESOLUTION =
    new APPLICATIONCASESTATUSEntry("ACS4");

  public static final APPLICATIONCASESTATUSEntry AUTHORIZATIONINPROGRESS =
    new APPLICATIONCASESTATUSEntry("ACS5");

  public static final APPLICATIONCASESTATUSEntry AUTHORIZATIONFAILED =
    new APPLICATIONCASESTATUSEntry("ACS6");

  public static final APPLICATIONCASESTATUSEntry CLOSED = new APPLICATIONCASESTATUSEntry("ACS7");

  private APPLICATIONCASESTATUSEntry(final String code) {
    super(TABLENAME, code);
  }

  public static APPLICATIONCASESTATUSEntry get(final String code) {
    return get(APPLICATIONCASESTATUSEntry.class, code);
  }
}
