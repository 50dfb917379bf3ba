// Stands in for the platform's BPOCASEUSERROLEExceptionCreator: case user role errors.
package norvora.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

public final class BPOCASEUSERROLEExceptionCreator {

  private static final MessageEntry ERR_CASEUSERROLE_XFV_INVALID_TYPE =
    new MessageEntry("BPOCASEUSERROLE", "ERR_CASEUSERROLE_XFV_INVALID_TYPE",
      "The owner reference is not valid for the selected owner type.");

  private BPOCASEUSERROLEExceptionCreator() {
  }

  public static AppException ERR_CASEUSERROLE_XFV_INVALID_TYPE() {
    return new AppException(ERR_CASEUSERROLE_XFV_INVALID_TYPE);
  }
}
