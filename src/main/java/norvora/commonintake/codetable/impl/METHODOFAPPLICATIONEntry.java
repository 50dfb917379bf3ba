/*
 * Typed entries of the method of application code table: four fixed constants built from code
 * literals, and a get lookup that turns a code string into an entry.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the method of application code table. */
public final class METHODOFAPPLICATIONEntry extends CodeTableItemIdentifier {

  /**
   * Public, unlike the private table names of the other entry classes here that declare their own,
   * so other code can pass this table name directly.
   */
  public static final String TABLENAME = "MethodOfApplication";

  public static final METHODOFAPPLICATIONEntry NOT_SPECIFIED = new METHODOFAPPLICATIONEntry("");

  public static final METHODOFAPPLICATIONEntry ONLINE = new METHODOFAPPLICATIONEntry("MOA1");

  public static final METHODOFAPPLICATIONEntry PAPER = new METHODOFAPPLICATIONEntry("MOA2");

  public static final METHODOFAPPLICATIONEntry EXTERNALSYSTEM =
    new METHODOFAPPLICATIONEntry("MOA3");

  private METHODOFAPPLICATIONEntry(final String code) {
    super(TABLENAME, code);
  }

  public static METHODOFAPPLICATIONEntry get(final String code) {
    return get(METHODOFAPPLICATIONEntry.class, code);
  }
}
