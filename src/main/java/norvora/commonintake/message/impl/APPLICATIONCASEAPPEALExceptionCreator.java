/*
 * Builds, but does not throw, the single appeal exception: its message entry is defined here as a
 * constant and wrapped in a new AppException each time the method is called.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of application case appeals. */
public final class APPLICATIONCASEAPPEALExceptionCreator {

  private static final MessageEntry ERR_FV_PROGRAM_MUST_BE_SELECTED =
    new MessageEntry("APPLICATIONCASEAPPEAL", "ERR_FV_PROGRAM_MUST_BE_SELECTED",
      "At least one program must be selected.");

  private APPLICATIONCASEAPPEALExceptionCreator() {
  }

  public static AppException ERR_FV_PROGRAM_MUST_BE_SELECTED() {
    return new AppException(ERR_FV_PROGRAM_MUST_BE_SELECTED);
  }
}
