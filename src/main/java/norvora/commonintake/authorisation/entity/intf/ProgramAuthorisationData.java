package norvora.commonintake.authorisation.entity.intf;

import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataDtlsList;
import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataKey;
import norvora.commonintake.authorisation.entity.struct.SearchByApplicationCaseKey;
import norvora.commonintake.authorisation.entity.struct.SearchByProgramKey;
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
public interface ProgramAuthorisationData {

  /**
   * Inserts a new ProgramAuthorisationData.
   *
   * @param dtls - Details of ProgramAuthorisationData to be created.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void insert(ProgramAuthorisationDataDtls dtls)
      throws AppException, InformationalException;

  /**
   * Modifies the ProgramAuthorisationData details with the supplied key value.
   *
   * @param key - Identifies the instance to be modified.
   * @param dtls - Details of the ProgramAuthorisationData to be modified.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void modify(ProgramAuthorisationDataKey key,
      ProgramAuthorisationDataDtls dtls)
    throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramAuthorisationData.
   *
   * @param key - Identifies the instance of the ProgramAuthorisationDataDtls to be read.
   * @return The ProgramAuthorisationData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgramAuthorisationDataDtls read(ProgramAuthorisationDataKey key)
      throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramAuthorisationData.
   *
   * @param key - Identifies the instance of the ProgramAuthorisationDataDtls to be read.
   * @param forUpdate - indicates whether we should acquire  a  lock on the record
   * @return The ProgramAuthorisationData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgramAuthorisationDataDtls read(ProgramAuthorisationDataKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramAuthorisationData.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the ProgramAuthorisationDataDtls to be read.
   * @return The ProgramAuthorisationData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgramAuthorisationDataDtls read(
      NotFoundIndicator notFoundIndicator, ProgramAuthorisationDataKey key)
    throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramAuthorisationData.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the ProgramAuthorisationDataDtls to be read.
   * @param forUpdate - indicates whether we should acquire  a  lock on the record
   * @return The ProgramAuthorisationData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgramAuthorisationDataDtls read(
      NotFoundIndicator notFoundIndicator, ProgramAuthorisationDataKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Retrieves a list of all ProgramAuthorisationDataDtls for a given
   * application case identifier.
   *
   * @param key - Identifies the application case.
   * @return ProgramAuthorisationDataDtlsList
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgramAuthorisationDataDtlsList
    searchByApplicationCaseID(SearchByApplicationCaseKey key)
      throws AppException, InformationalException;

  /**
   * Retrieves a list of all ProgramAuthorisationDataDtls for a given
   * application case identifier.
   *
   * @param key - Identifies the application case.
   * @param readmultiOperation - the operation which will be performed on
   *                             each retrieved record.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void searchByApplicationCaseID(SearchByApplicationCaseKey key,
      ReadmultiOperation<ProgramAuthorisationDataDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves a list of all ProgramAuthorisationDataDtls for a given
   * program
   *
   * @param key - Identifies the Program details.
   * @return ProgramAuthorisationDataDtlsList
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgramAuthorisationDataDtlsList searchByProgramID(
    SearchByProgramKey key)
      throws AppException, InformationalException;

  /**
   * Retrieves a list of all ProgramAuthorisationDataDtls for a given
   * program
   *
   * @param key - Identifies the program details.
   * @param readmultiOperation - the operation which will be performed on
   *                             each retrieved record.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void searchByProgramID(SearchByProgramKey key,
      ReadmultiOperation<ProgramAuthorisationDataDtls> readmultiOperation)
    throws AppException, InformationalException;

}
