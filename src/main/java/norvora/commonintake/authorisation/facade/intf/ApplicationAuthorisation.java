/*
 * Declares the facade operations on an application case. These list its denials, withdrawals and
 * reopenings, read its display, view and URI details, list a client's existing cases, and
 * authorise with or without a program. Every method declares both AppException and
 * InformationalException. Instances come from ApplicationAuthorisationFactory.newInstance.
 */
package norvora.commonintake.authorisation.facade.intf;

import norvora.commonintake.authorisation.facade.struct.ApplicationAuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.ApplicationDenialDetails;
import norvora.commonintake.authorisation.facade.struct.ApplicationReopeningDetails;
import norvora.commonintake.authorisation.facade.struct.ApplicationWithdrawalDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDisplayDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationExistingCasesList;
import norvora.commonintake.authorisation.facade.struct.AuthorisationURI;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationAuthorisation {

  public ApplicationDenialDetails listApplicationDenials(
    ApplicationCaseKey key) throws AppException, InformationalException;

  public ApplicationWithdrawalDetails listApplicationWithdrawals(
    ApplicationCaseKey key) throws AppException, InformationalException;

  /**
   * The parameter is the entity-struct ApplicationCaseKey, not the facade-struct key that the
   * program facade's method of the same name takes.
   */
  public AuthorisationDisplayDetails getAuthorisationDisplayDetails(
    ApplicationCaseKey iApplicationCaseKey) throws AppException,
      InformationalException;

  public AuthorisationExistingCasesList listClientsExistingCases(
    ApplicationCaseKey applicationCaseKey) throws AppException,
      InformationalException;

  /**
   * Unlike the readers, authorise takes an AuthorisationDetails struct instead of a case key and
   * returns nothing.
   */
  public void authorise(AuthorisationDetails details) throws AppException,
    InformationalException;

  /**
   * Takes no parameters at all, so the caller supplies no case or program for it to act on.
   */
  public void authorizeWithNoProgram() throws AppException,
    InformationalException;

  /**
   * Reads application authorisation details for viewing.
   *
   * @param key
   * @return
   * @throws AppException
   * @throws InformationalException
   */
  public ApplicationAuthorisationDetails viewAuthorisationDetails(
    ApplicationCaseKey key) throws AppException, InformationalException;

  public ApplicationReopeningDetails listApplicationReopenings(
    ApplicationCaseKey key) throws AppException, InformationalException;

  public AuthorisationURI getAuthorisationURI(ApplicationCaseKey key)
    throws AppException, InformationalException;

}
