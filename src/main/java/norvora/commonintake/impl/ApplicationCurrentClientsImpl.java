package norvora.commonintake.impl;

import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This default implementation of the interface between the generic application
 * case processing for resolving the current clients and application-specific
 * functionality.
 */
public class ApplicationCurrentClientsImpl
  implements
    ApplicationCurrentClients {

  /**
   * {@inheritDoc}
   */
  @Override
  public void postListClients(ApplicationCase applicationCase,
    ApplicationClientDetailsList clientList)
    throws AppException, InformationalException {

    // The default implementation leaves the client list unchanged.

  }

}
