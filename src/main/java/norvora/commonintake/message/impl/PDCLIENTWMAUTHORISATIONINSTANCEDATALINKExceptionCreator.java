/*
 * Builds AppException objects for three mandatory-field checks on links between clients and
 * authorisation workflow instance data. Each private entry uses the
 * PDCLIENTWMAUTHORISATIONINSTANCEDATALINK group and its own field name as its key, and each public
 * method of the same name wraps it in a new exception without throwing.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of the links between clients and authorisation workflow instance data. */
public final class PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator {

  private static final MessageEntry ERR_FV_CASE_PARTICIPANT_ROLE_TYPE_MANDATORY =
    new MessageEntry("PDCLIENTWMAUTHORISATIONINSTANCEDATALINK",
      "ERR_FV_CASE_PARTICIPANT_ROLE_TYPE_MANDATORY",
      "The case participant role type must be entered.");

  /**
   * Built once at class load and shared by every exception this class returns for it.
   */
  private static final MessageEntry ERR_FV_CONCERNROLE_MANDATORY =
    new MessageEntry("PDCLIENTWMAUTHORISATIONINSTANCEDATALINK", "ERR_FV_CONCERNROLE_MANDATORY",
      "The client must be entered.");

  private static final MessageEntry ERR_FV_WM_AUTHORISATION_INSTANCE_DATA_MANDATORY =
    new MessageEntry("PDCLIENTWMAUTHORISATIONINSTANCEDATALINK",
      "ERR_FV_WM_AUTHORISATION_INSTANCE_DATA_MANDATORY",
      "The authorisation workflow instance data must be entered.");

  private PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator() {
  }

  /**
   * Takes no arguments, and none of the three texts has a placeholder.
   */
  public static AppException ERR_FV_CASE_PARTICIPANT_ROLE_TYPE_MANDATORY() {
    return new AppException(ERR_FV_CASE_PARTICIPANT_ROLE_TYPE_MANDATORY);
  }

  public static AppException ERR_FV_CONCERNROLE_MANDATORY() {
    return new AppException(ERR_FV_CONCERNROLE_MANDATORY);
  }

  public static AppException ERR_FV_WM_AUTHORISATION_INSTANCE_DATA_MANDATORY() {
    return new AppException(ERR_FV_WM_AUTHORISATION_INSTANCE_DATA_MANDATORY);
  }
}
