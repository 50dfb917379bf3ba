/*
 * Wraps the one denial-reason mandatory entry of the PROGRAMDENIAL group in a new AppException
 * each time its same-named method is called.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of program denials. */
public final class PROGRAMDENIALExceptionCreator {

  private static final MessageEntry ERR_FV_DENIAL_REASON_MANDATORY =
    new MessageEntry("PROGRAMDENIAL", "ERR_FV_DENIAL_REASON_MANDATORY",
      "The denial reason must be entered.");

  private PROGRAMDENIALExceptionCreator() {
  }

  public static AppException ERR_FV_DENIAL_REASON_MANDATORY() {
    return new AppException(ERR_FV_DENIAL_REASON_MANDATORY);
  }
}
