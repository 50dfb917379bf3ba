// Stands in for the platform's PROGRAMREOPENExceptionCreator: program reopen errors.
package norvora.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

public final class PROGRAMREOPENExceptionCreator {

  private static final MessageEntry ERR_MISSING_REOPEN_DATE =
    new MessageEntry("PROGRAMREOPEN", "ERR_MISSING_REOPEN_DATE",
      "The reopen date must be entered.");

  private static final MessageEntry ERR_MISSING_REOPEN_REASON =
    new MessageEntry("PROGRAMREOPEN", "ERR_MISSING_REOPEN_REASON",
      "The reopen reason must be entered.");

  private static final MessageEntry ERR_PROGRAM_ALREADY_ASSOCIATED_WITH_APPLICATION_CASE =
    new MessageEntry("PROGRAMREOPEN", "ERR_PROGRAM_ALREADY_ASSOCIATED_WITH_APPLICATION_CASE",
      "The program cannot be reopened because an open application for it already exists on the "
      + "application case.");

  private static final MessageEntry ERR_PROGRAM_ALREADY_AUTHORIZED_WITH_APPLICATION_CASE =
    new MessageEntry("PROGRAMREOPEN", "ERR_PROGRAM_ALREADY_AUTHORIZED_WITH_APPLICATION_CASE",
      "The program cannot be reopened because it has already been authorised on the application "
      + "case.");

  private static final MessageEntry ERR_REOPEN_DATE_AFTER_CURRENT_DATE =
    new MessageEntry("PROGRAMREOPEN", "ERR_REOPEN_DATE_AFTER_CURRENT_DATE",
      "The reopen date must not be in the future.");

  private static final MessageEntry ERR_REOPEN_DATE_MUST_NOT_BE_BEFORE_PROGRAM_COMPLETION_DATE =
    new MessageEntry("PROGRAMREOPEN", "ERR_REOPEN_DATE_MUST_NOT_BE_BEFORE_PROGRAM_COMPLETION_DATE",
      "The reopen date must not be before the completion date of program %1$s.");

  private PROGRAMREOPENExceptionCreator() {
  }

  public static AppException ERR_MISSING_REOPEN_DATE() {
    return new AppException(ERR_MISSING_REOPEN_DATE);
  }

  public static AppException ERR_MISSING_REOPEN_REASON() {
    return new AppException(ERR_MISSING_REOPEN_REASON);
  }

  public static AppException ERR_PROGRAM_ALREADY_ASSOCIATED_WITH_APPLICATION_CASE() {
    return new AppException(ERR_PROGRAM_ALREADY_ASSOCIATED_WITH_APPLICATION_CASE);
  }

  public static AppException ERR_PROGRAM_ALREADY_AUTHORIZED_WITH_APPLICATION_CASE() {
    return new AppException(ERR_PROGRAM_ALREADY_AUTHORIZED_WITH_APPLICATION_CASE);
  }

  public static AppException ERR_REOPEN_DATE_AFTER_CURRENT_DATE() {
    return new AppException(ERR_REOPEN_DATE_AFTER_CURRENT_DATE);
  }

  public static AppException ERR_REOPEN_DATE_MUST_NOT_BE_BEFORE_PROGRAM_COMPLETION_DATE(
    final String programName) {
    return new AppException(
      ERR_REOPEN_DATE_MUST_NOT_BE_BEFORE_PROGRAM_COMPLETION_DATE)
      .arg(programName);
  }
}
