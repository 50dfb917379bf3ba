package norvora.commonintake.authorisation.entity.intf;

import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogDtls;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogDtlsList;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogKey;
import norvora.commonintake.authorisation.entity.struct.SearchByApplicationCaseAndProgramKey;
import norvora.commonintake.authorisation.entity.struct.SearchByDatastoreLinkID;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Various temporary data stores, modelled as entities, are held until an
 * application is saved. Some values contain links to external systems and the
 * stores hold the relationship in a generic form.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface AuthorisationDataLog {

  /**
   * Inserts a new AuthorisationDataLog.
   *
   * @param dtls - Details of AuthorisationDataLog to be created.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void insert(AuthorisationDataLogDtls dtls)
      throws AppException, InformationalException;

  /**
   * Modifies the AuthorisationDataLog details with the supplied key value.
   *
   * @param key - Identifies the instance to be modified.
   * @param dtls - Details of the AuthorisationDataLog to be modified.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void modify(AuthorisationDataLogKey key,
      AuthorisationDataLogDtls dtls) throws AppException, InformationalException;

  /**
   * Reads the details of a AuthorisationDataLog.
   *
   * @param key - Identifies the instance of the AuthorisationDataLogDtls to be read.
   * @return The AuthorisationDataLog details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public AuthorisationDataLogDtls read(AuthorisationDataLogKey key)
      throws AppException, InformationalException;

  /**
   * Reads the details of a AuthorisationDataLog.
   *
   * @param key - Identifies the instance of the AuthorisationDataLogDtls to be read.
   * @param forUpdate - Indicates whether the record is read for update
   * @return The AuthorisationDataLog details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public AuthorisationDataLogDtls read(AuthorisationDataLogKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Reads the details of a AuthorisationDataLog.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the AuthorisationDataLogDtls to be read.
   * @return The AuthorisationDataLog details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public AuthorisationDataLogDtls read(NotFoundIndicator notFoundIndicator,
      AuthorisationDataLogKey key) throws AppException, InformationalException;

  /**
   * Reads the details of a AuthorisationDataLog.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the AuthorisationDataLogDtls to be read.
   * @param forUpdate - Indicates whether the record is read for update
   * @return The AuthorisationDataLog details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public AuthorisationDataLogDtls read(NotFoundIndicator notFoundIndicator,
      AuthorisationDataLogKey key, boolean forUpdate)
      throws AppException, InformationalException;

  /**
   * Searches for a AuthorisationDataLog by application case and program.
   *
   * @param key - Identifies the application case and program
   * @return The matching AuthorisationDataLog details
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public AuthorisationDataLogDtlsList searchByApplicationCaseIDAndProgramID(
      SearchByApplicationCaseAndProgramKey key)
    throws AppException, InformationalException;

  /**
   * Searches for a AuthorisationDataLog by application case and program.
   *
   * @param key - Identifies the application case and program
   * @param readmultiOperation - the operation which will be performed on
   * each retrieved record.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void searchByApplicationCaseIDAndProgramID(
      SearchByApplicationCaseAndProgramKey key,
      ReadmultiOperation<AuthorisationDataLogDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Searches for a AuthorisationDataLog by datastore link identifier.
   *
   * @param key - Identifies the datastore link
   * @return The AuthorisationDataLog details
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */

  public AuthorisationDataLogDtlsList searchByDatastoreLinkID(
      SearchByDatastoreLinkID key)
    throws AppException, InformationalException;

  /**
   * Searches for a AuthorisationDataLog by datastore link identifier.
   *
   * @param key - Identifies the datastore link
   * @param readmultiOperation - the operation which will be performed on
   * each retrieved record.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */

  public void searchByDatastoreLinkID(SearchByDatastoreLinkID key,
      ReadmultiOperation<AuthorisationDataLogDtls> readmultiOperation)
    throws AppException, InformationalException;

}
