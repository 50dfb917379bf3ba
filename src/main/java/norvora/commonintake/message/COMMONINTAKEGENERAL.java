/*
 * Holds shared text pieces for common intake rather than error texts: two labels, a closure
 * comment prefix and two separators, all in the COMMONINTAKEGENERAL catalog.
 */
package norvora.commonintake.message;

import norvora.util.exception.MessageEntry;

/** General messages and labels of common intake. */
public final class COMMONINTAKEGENERAL {

  /**
   * Ends with "for " and a trailing space, so a caller appends the rest directly.
   */
  public static final MessageEntry AUTHORISATION_FAILED_CASE_CLOSURE_COMMENTS =
    new MessageEntry("COMMONINTAKEGENERAL", "AUTHORISATION_FAILED_CASE_CLOSURE_COMMENTS",
      "Closed because authorisation failed for ");

  /**
   * Has the same ", " text as PROGRAM_TYPE_SEPARATOR but its own key.
   */
  public static final MessageEntry CLIENT_NAME_SEPARATOR =
    new MessageEntry("COMMONINTAKEGENERAL", "CLIENT_NAME_SEPARATOR", ", ");

  public static final MessageEntry INTEGRATED_CASE =
    new MessageEntry("COMMONINTAKEGENERAL", "INTEGRATED_CASE", "Integrated Case");

  public static final MessageEntry OUTCOME_PLAN =
    new MessageEntry("COMMONINTAKEGENERAL", "OUTCOME_PLAN", "Outcome Plan");

  public static final MessageEntry PROGRAM_TYPE_SEPARATOR =
    new MessageEntry("COMMONINTAKEGENERAL", "PROGRAM_TYPE_SEPARATOR", ", ");

  private COMMONINTAKEGENERAL() {
  }
}
