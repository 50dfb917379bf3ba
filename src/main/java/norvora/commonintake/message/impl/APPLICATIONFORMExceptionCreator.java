/*
 * Builds AppException objects for application form checks from nine private message entries, each
 * in the APPLICATIONFORM group with a key equal to its field name. Each public method of the same
 * name wraps its entry in a new exception and returns it without throwing. Only the duplicate
 * check takes a value, which it attaches as the single argument of its message.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of application forms. */
public final class APPLICATIONFORMExceptionCreator {

  /**
   * The two CAN_NOT_BE_MODIFIED entries cover attempts to change the intake application or the
   * intake execution of an existing form, as their texts say.
   */
  private static final MessageEntry ERR_FV_INTAKE_APPLICATION_CAN_NOT_BE_MODIFIED =
    new MessageEntry("APPLICATIONFORM", "ERR_FV_INTAKE_APPLICATION_CAN_NOT_BE_MODIFIED",
      "The intake application of an application form cannot be changed.");

  private static final MessageEntry ERR_FV_INTAKE_APPLICATION_MANDATORY =
    new MessageEntry("APPLICATIONFORM", "ERR_FV_INTAKE_APPLICATION_MANDATORY",
      "The intake application must be entered.");

  private static final MessageEntry ERR_FV_INTAKE_APPLICATION_MUST_BE_SELECTED =
    new MessageEntry("APPLICATIONFORM", "ERR_FV_INTAKE_APPLICATION_MUST_BE_SELECTED",
      "An intake application type must be selected.");

  private static final MessageEntry ERR_FV_INTAKE_EXECUTION_ID_CAN_NOT_BE_MODIFIED =
    new MessageEntry("APPLICATIONFORM", "ERR_FV_INTAKE_EXECUTION_ID_CAN_NOT_BE_MODIFIED",
      "The intake execution of an application form cannot be changed.");

  private static final MessageEntry ERR_FV_INTAKE_EXECUTION_ID_MANDATORY =
    new MessageEntry("APPLICATIONFORM", "ERR_FV_INTAKE_EXECUTION_ID_MANDATORY",
      "The intake execution must be entered.");

  /**
   * Has the same text as the program-selection entry of the appeal creator, but a different group
   * and key, so the two remain distinct entries.
   */
  private static final MessageEntry ERR_FV_INTAKE_PROGRAM_APPLICATION_MUST_BE_SELECTED =
    new MessageEntry("APPLICATIONFORM", "ERR_FV_INTAKE_PROGRAM_APPLICATION_MUST_BE_SELECTED",
      "At least one program must be selected.");

  private static final MessageEntry ERR_XFV_SUBMISSION_EXECUTION_ID_SPECIFIED_BUT_IN_PROGRESS =
    new MessageEntry("APPLICATIONFORM", "ERR_XFV_SUBMISSION_EXECUTION_ID_SPECIFIED_BUT_IN_PROGRESS",
      "A submission execution must not be set while the application form is in progress.");

  /**
   * Holds one positional placeholder, %1$s, and ERR_XRV_DUPLICATE supplies exactly one argument
   * for it, the intake application reference.
   */
  private static final MessageEntry ERR_XRV_DUPLICATE =
    new MessageEntry("APPLICATIONFORM", "ERR_XRV_DUPLICATE",
      "An application form already exists for intake application %1$s.");

  private static final MessageEntry ERR_XRV_INTAKE_APPLCATION_NOT_PENDING =
    new MessageEntry("APPLICATIONFORM", "ERR_XRV_INTAKE_APPLCATION_NOT_PENDING",
      "An application form can only be saved for an intake application that is pending.");

  /**
   * Private, which leaves the static methods as the only way to use the class.
   */
  private APPLICATIONFORMExceptionCreator() {
  }

  public static AppException ERR_FV_INTAKE_APPLICATION_CAN_NOT_BE_MODIFIED() {
    return new AppException(ERR_FV_INTAKE_APPLICATION_CAN_NOT_BE_MODIFIED);
  }

  public static AppException ERR_FV_INTAKE_APPLICATION_MANDATORY() {
    return new AppException(ERR_FV_INTAKE_APPLICATION_MANDATORY);
  }

  public static AppException ERR_FV_INTAKE_APPLICATION_MUST_BE_SELECTED() {
    return new AppException(ERR_FV_INTAKE_APPLICATION_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_INTAKE_EXECUTION_ID_CAN_NOT_BE_MODIFIED() {
    return new AppException(ERR_FV_INTAKE_EXECUTION_ID_CAN_NOT_BE_MODIFIED);
  }

  public static AppException ERR_FV_INTAKE_EXECUTION_ID_MANDATORY() {
    return new AppException(ERR_FV_INTAKE_EXECUTION_ID_MANDATORY);
  }

  public static AppException ERR_FV_INTAKE_PROGRAM_APPLICATION_MUST_BE_SELECTED() {
    return new AppException(ERR_FV_INTAKE_PROGRAM_APPLICATION_MUST_BE_SELECTED);
  }

  /**
   * Per its text, this is for a form whose submission execution is set while the form is still in
   * progress.
   */
  public static AppException ERR_XFV_SUBMISSION_EXECUTION_ID_SPECIFIED_BUT_IN_PROGRESS() {
    return new AppException(ERR_XFV_SUBMISSION_EXECUTION_ID_SPECIFIED_BUT_IN_PROGRESS);
  }

  /**
   * The reference is attached with arg, so for the reference IA-100 the exception carries that
   * string as its first and only argument.
   */
  public static AppException ERR_XRV_DUPLICATE(final String reference) {
    return new AppException(ERR_XRV_DUPLICATE).arg(reference);
  }

  public static AppException ERR_XRV_INTAKE_APPLCATION_NOT_PENDING() {
    return new AppException(ERR_XRV_INTAKE_APPLCATION_NOT_PENDING);
  }
}
