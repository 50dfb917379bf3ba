// Stands in for the platform's GENCASEPCRExceptionCreator: case eligibility result messages.
package norvora.message.casepcr.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

public final class GENCASEPCRExceptionCreator {

  private static final MessageEntry GEN_ASSESSED_BY_SYSTEM =
    new MessageEntry("GENCASEPCR", "GEN_ASSESSED_BY_SYSTEM", "System");

  private GENCASEPCRExceptionCreator() {
  }

  public static AppException GEN_ASSESSED_BY_SYSTEM() {
    return new AppException(GEN_ASSESSED_BY_SYSTEM);
  }
}
