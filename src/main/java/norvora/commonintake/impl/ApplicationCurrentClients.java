package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Interface between the generic Application Case processing for resolving the
 * current clients and application-specific functionality. The application
 * calls this interface to post process the list of clients.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(ApplicationCurrentClientsImpl.class)
public interface ApplicationCurrentClients {

  /**
   * Postlist clients
   *
   * @param applicationCase
   * Entity for the new Application Case
   * @param clientList
   * List of clients that can be removed
   */
  public void postListClients(ApplicationCase applicationCase,
    ApplicationClientDetailsList clientList)
    throws AppException, InformationalException;

}
