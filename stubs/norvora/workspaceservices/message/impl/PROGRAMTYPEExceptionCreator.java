// Stands in for the platform's PROGRAMTYPEExceptionCreator: program type errors.
package norvora.workspaceservices.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

public final class PROGRAMTYPEExceptionCreator {

  private static final MessageEntry ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_APPLICATION =
    new MessageEntry("PROGRAMTYPE",
      "ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_APPLICATION",
      "The client selection strategy of the program type must be Not Specified when the program "
      + "authorization strategy is Application.");

  private static final MessageEntry ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_PROGRAM_AND_PRODUCT_SELECTED =
    new MessageEntry("PROGRAMTYPE",
      "ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_PROGRAM_AND_PRODUCT_SELECTED",
      "A client selection strategy must be selected for the program type when the program "
      + "authorization strategy is Program and a product is selected.");

  private PROGRAMTYPEExceptionCreator() {
  }

  public static AppException ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_APPLICATION() {
    return new AppException(
      ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_APPLICATION);
  }

  public static AppException ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_PROGRAM_AND_PRODUCT_SELECTED() {
    return new AppException(
      ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_PROGRAM_AND_PRODUCT_SELECTED);
  }
}
