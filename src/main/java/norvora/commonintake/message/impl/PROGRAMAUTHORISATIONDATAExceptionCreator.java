/*
 * Supplies four mandatory-field exceptions for program authorisation data: application case,
 * authorisation date, authorising user and program. Each is a private constant in the
 * PROGRAMAUTHORISATIONDATA group, returned inside a new AppException by the static method of the
 * same name, which never throws it.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of program authorisation data. */
public final class PROGRAMAUTHORISATIONDATAExceptionCreator {

  /**
   * Shares its key and text with the same-named entry in the authorisation workflow instance data
   * creator, but the group names differ, so the two are separate entries.
   */
  private static final MessageEntry ERR_FV_APPLICATION_CASE_MANDATORY =
    new MessageEntry("PROGRAMAUTHORISATIONDATA", "ERR_FV_APPLICATION_CASE_MANDATORY",
      "The application case must be entered.");

  private static final MessageEntry ERR_FV_AUTHORISATION_DATE_MANDATORY =
    new MessageEntry("PROGRAMAUTHORISATIONDATA", "ERR_FV_AUTHORISATION_DATE_MANDATORY",
      "The authorisation date must be entered.");

  private static final MessageEntry ERR_FV_AUTHORISATION_USER_MANDATORY =
    new MessageEntry("PROGRAMAUTHORISATIONDATA", "ERR_FV_AUTHORISATION_USER_MANDATORY",
      "The authorising user must be entered.");

  private static final MessageEntry ERR_FV_PROGRAM_MANDATORY =
    new MessageEntry("PROGRAMAUTHORISATIONDATA", "ERR_FV_PROGRAM_MANDATORY",
      "The program must be entered.");

  private PROGRAMAUTHORISATIONDATAExceptionCreator() {
  }

  public static AppException ERR_FV_APPLICATION_CASE_MANDATORY() {
    return new AppException(ERR_FV_APPLICATION_CASE_MANDATORY);
  }

  public static AppException ERR_FV_AUTHORISATION_DATE_MANDATORY() {
    return new AppException(ERR_FV_AUTHORISATION_DATE_MANDATORY);
  }

  public static AppException ERR_FV_AUTHORISATION_USER_MANDATORY() {
    return new AppException(ERR_FV_AUTHORISATION_USER_MANDATORY);
  }

  public static AppException ERR_FV_PROGRAM_MANDATORY() {
    return new AppException(ERR_FV_PROGRAM_MANDATORY);
  }
}
