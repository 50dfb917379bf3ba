package norvora.commonintake.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.facade.struct.ApplicationCaseAndConcernRoleKey;
import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.commonintake.facade.struct.FindClientKey;
import norvora.commonintake.facade.struct.FindClientList;
import norvora.commonintake.facade.struct.RegisterClientDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * An intake specific interface for searching for and registering clients.
 *
 */
@ImplementedBy(ClientManagementHelperImpl.class)
public interface ClientManagementHelper {

  /**
   * Searches for or adds a {@link Person} record to the database.
   *
   * @param findClientKey
   * Input search criteria.
   *
   * @return A list of {@link Person}s.
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public FindClientList searchOrAddClient(FindClientKey findClientKey)
    throws AppException, InformationalException;

  /**
   * Searches for or matches a {@link Person} record to the database.
   *
   * @param findClientKey
   * Input search criteria.
   *
   * @return A list of {@link Person}s.
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public FindClientList searchOrMatchClient(
    final FindClientKey findClientKey)
    throws AppException, InformationalException;;

  /**
   * Registers a person or prospect person from application details.
   *
   * @param applicationDetails the details to register
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public void registerClient(RegisterClientDetails applicationDetails)
    throws AppException, InformationalException;

  /**
   * Registers a prospect person from application details.
   *
   * @param applicationDetails the details to register
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public void registerProspectPerson(RegisterClientDetails applicationDetails)
    throws AppException, InformationalException;;

  /**
   * Lists clients which are linked to an application case.
   *
   * @param applicationCase The application case.
   *
   * @return A list of clients.
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public ApplicationClientDetailsList listClients(
    final norvora.commonintake.impl.ApplicationCase applicationCase)
    throws AppException, InformationalException;

  /**
   * Lists potential matches for the client on the application.
   *
   * @param applicationCaseAndConcernRoleKey The key - caseID + concernRoleID.
   *
   * @return A list of potential matches.
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public ApplicationClientDetailsList listPotentialMatches(
    final ApplicationCaseAndConcernRoleKey applicationCaseAndConcernRoleKey)
    throws AppException, InformationalException;

  /**
   * Lists previous clients which may be re-linked to the application.
   *
   * @param applicationCase The application case
   *
   * @return A list of potential matches.
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public ApplicationClientDetailsList listPreviousClients(
    final norvora.commonintake.impl.ApplicationCase applicationCase)
    throws AppException, InformationalException;

  /**
   * Returns whether the client registration component is selected.
   *
   * @return {@code true} if the component is selected, {@code false} otherwise
   *
   * @throws AppException
   * Generic applications exception.
   *
   * @throws InformationalException
   * Generic informational exception.
   */
  public boolean isComponentSelected()
    throws AppException, InformationalException;
}
