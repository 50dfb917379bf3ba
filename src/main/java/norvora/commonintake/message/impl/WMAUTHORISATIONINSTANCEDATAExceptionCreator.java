/*
 * Builds two mandatory-field exceptions for authorisation workflow instance data, the application
 * case and the user name, from private entries in the WMAUTHORISATIONINSTANCEDATA group.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of authorisation workflow instance data. */
public final class WMAUTHORISATIONINSTANCEDATAExceptionCreator {

  private static final MessageEntry ERR_FV_APPLICATION_CASE_MANDATORY =
    new MessageEntry("WMAUTHORISATIONINSTANCEDATA", "ERR_FV_APPLICATION_CASE_MANDATORY",
      "The application case must be entered.");

  private static final MessageEntry ERR_FV_USER_NAME_MANDATORY =
    new MessageEntry("WMAUTHORISATIONINSTANCEDATA", "ERR_FV_USER_NAME_MANDATORY",
      "The user name must be entered.");

  private WMAUTHORISATIONINSTANCEDATAExceptionCreator() {
  }

  /**
   * Returns a new exception on every call, while the entry it wraps is the shared constant.
   */
  public static AppException ERR_FV_APPLICATION_CASE_MANDATORY() {
    return new AppException(ERR_FV_APPLICATION_CASE_MANDATORY);
  }

  public static AppException ERR_FV_USER_NAME_MANDATORY() {
    return new AppException(ERR_FV_USER_NAME_MANDATORY);
  }
}
