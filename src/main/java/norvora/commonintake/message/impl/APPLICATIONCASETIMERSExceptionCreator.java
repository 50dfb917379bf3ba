/*
 * Defines seven timer-extension and timer-configuration message entries as private constants and
 * exposes each through a static method of the same name that wraps it in a new AppException. Every
 * entry uses APPLICATIONCASETIMERS as its first string and repeats its own field name as the key,
 * followed by default English text. No method takes arguments, and none of the texts carries a
 * placeholder.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of application case timers. */
public final class APPLICATIONCASETIMERSExceptionCreator {

  /**
   * Built once at class initialisation and shared by every exception created from it. The first
   * string matches the class prefix, the second repeats the field name, and the third is the
   * default text.
   */
  private static final MessageEntry ERR_EXTEND_DATE_BEFOER_SAME_EXPECTED_END_DATE =
    new MessageEntry("APPLICATIONCASETIMERS", "ERR_EXTEND_DATE_BEFOER_SAME_EXPECTED_END_DATE",
      "The extension date must be after the current expected end date.");

  private static final MessageEntry ERR_EXTEND_DATE_NOT_A_BUSINESS_DAY =
    new MessageEntry("APPLICATIONCASETIMERS", "ERR_EXTEND_DATE_NOT_A_BUSINESS_DAY",
      "The extension date must be a business day.");

  private static final MessageEntry ERR_EXTEND_DATE_NO_WORKING_PATTERN_BUSINESS_DAY_CONFIGURED =
    new MessageEntry("APPLICATIONCASETIMERS",
      "ERR_EXTEND_DATE_NO_WORKING_PATTERN_BUSINESS_DAY_CONFIGURED",
      "The extension date cannot be checked because no working pattern is configured to give "
      + "the business days.");

  private static final MessageEntry ERR_MISSING_EDIT_APPROVE_COMMENTS =
    new MessageEntry("APPLICATIONCASETIMERS", "ERR_MISSING_EDIT_APPROVE_COMMENTS",
      "Comments must be entered when editing and approving a timer extension.");

  private static final MessageEntry ERR_MISSING_EXTEND_REASON =
    new MessageEntry("APPLICATIONCASETIMERS", "ERR_MISSING_EXTEND_REASON",
      "A reason must be entered for the timer extension.");

  private static final MessageEntry ERR_MISSING_REJECT_COMMENTS =
    new MessageEntry("APPLICATIONCASETIMERS", "ERR_MISSING_REJECT_COMMENTS",
      "Comments must be entered when rejecting a timer extension.");

  /**
   * Its text says midnight is used when the configured start time is not valid HH:mm, but no such
   * fallback happens here; this class only builds the exception.
   */
  private static final MessageEntry ERR_TIMER_WORKFLOW_CONFIGURED_START_TIME_INCORRRECT =
    new MessageEntry("APPLICATIONCASETIMERS", "ERR_TIMER_WORKFLOW_CONFIGURED_START_TIME_INCORRRECT",
      "The configured timer workflow start time is not a valid HH:mm time; midnight is used "
      + "instead.");

  private APPLICATIONCASETIMERSExceptionCreator() {
  }

  /**
   * A static method may share its name with the field because Java keeps field and method names
   * apart, so the bare name inside the call resolves to the constant.
   */
  public static AppException ERR_EXTEND_DATE_BEFOER_SAME_EXPECTED_END_DATE() {
    return new AppException(ERR_EXTEND_DATE_BEFOER_SAME_EXPECTED_END_DATE);
  }

  public static AppException ERR_EXTEND_DATE_NOT_A_BUSINESS_DAY() {
    return new AppException(ERR_EXTEND_DATE_NOT_A_BUSINESS_DAY);
  }

  public static AppException ERR_EXTEND_DATE_NO_WORKING_PATTERN_BUSINESS_DAY_CONFIGURED() {
    return new AppException(ERR_EXTEND_DATE_NO_WORKING_PATTERN_BUSINESS_DAY_CONFIGURED);
  }

  public static AppException ERR_MISSING_EDIT_APPROVE_COMMENTS() {
    return new AppException(ERR_MISSING_EDIT_APPROVE_COMMENTS);
  }

  public static AppException ERR_MISSING_EXTEND_REASON() {
    return new AppException(ERR_MISSING_EXTEND_REASON);
  }

  public static AppException ERR_MISSING_REJECT_COMMENTS() {
    return new AppException(ERR_MISSING_REJECT_COMMENTS);
  }

  public static AppException ERR_TIMER_WORKFLOW_CONFIGURED_START_TIME_INCORRRECT() {
    return new AppException(ERR_TIMER_WORKFLOW_CONFIGURED_START_TIME_INCORRRECT);
  }
}
