/*
 * Typed entries of the application case eligibility result code table, each pairing the table name
 * with a code string. Two fixed entries are built once as constants, and get turns a stored code
 * back into an entry of this type.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the application case eligibility result code table. */
public final class ApplicationCaseEligibilityResultEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ApplicationCaseEligibilityResult";

  public static final ApplicationCaseEligibilityResultEntry ELIGIBLE =
    new ApplicationCaseEligibilityResultEntry("ACER1");

  public static final ApplicationCaseEligibilityResultEntry INELIGIBLE =
    new ApplicationCaseEligibilityResultEntry("ACER2");

  /**
   * Private, so callers obtain entries through the constants or through get.
   */
  private ApplicationCaseEligibilityResultEntry(final String code) {
    super(TABLENAME, code);
  }

  /**
   * Passes this class to the inherited lookup so the result comes back as this entry type.
   */
  public static ApplicationCaseEligibilityResultEntry get(final String code) {
    return get(ApplicationCaseEligibilityResultEntry.class, code);
  }
}
