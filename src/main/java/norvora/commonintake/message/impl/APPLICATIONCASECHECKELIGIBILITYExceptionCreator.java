/*
 * Hands out new AppException instances for two eligibility-check messages whose entries come from
 * the imported APPLICATIONCASECHECKELIGIBILITY class. Nothing is defined locally, and the methods
 * return the exception for the caller to throw.
 */
package norvora.commonintake.message.impl;

import norvora.commonintake.message.APPLICATIONCASECHECKELIGIBILITY;
import norvora.util.exception.AppException;

/** Creates the exceptions of the application case eligibility check. */
public final class APPLICATIONCASECHECKELIGIBILITYExceptionCreator {

  private APPLICATIONCASECHECKELIGIBILITYExceptionCreator() {
  }

  public static AppException ERR_FV_PROGRAM_MUST_BE_SELECTED() {
    return new AppException(APPLICATIONCASECHECKELIGIBILITY.ERR_FV_PROGRAM_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_RULES_NOT_CORRECTLY_CONFIGURED() {
    return new AppException(APPLICATIONCASECHECKELIGIBILITY.ERR_FV_RULES_NOT_CORRECTLY_CONFIGURED);
  }
}
