// Stands in for the platform's ValidationHelper: validation errors go to the current call's informational manager, which fails the call on request.
package norvora.util.persistence;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

public final class ValidationHelper {

  private ValidationHelper() {
  }

  public static void addValidationError(final AppException error) {
    TransactionInfo.getInformationalManager().addInformationalMsg(error, "",
      InformationalElement.InformationalType.kError);
  }

  /** Raises every error gathered so far as one InformationalException. */
  public static void failIfErrorsExist() throws InformationalException {
    TransactionInfo.getInformationalManager().failOperation();
  }
}
