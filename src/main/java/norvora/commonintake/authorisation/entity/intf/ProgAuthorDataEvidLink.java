package norvora.commonintake.authorisation.entity.intf;

import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkDtls;
import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkDtlsList;
import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByProgramAuthorisation;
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
public interface ProgAuthorDataEvidLink {

  /**
   * Inserts a new ProgAuthorDataEvidLink.
   *
   * @param dtls - Details of ProgAuthorDataEvidLink to be created.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void insert(ProgAuthorDataEvidLinkDtls dtls)
      throws AppException, InformationalException;

  /**
   * Reads the details of a ProgAuthorDataEvidLink.
   *
   * @param key - Identifies the instance of the ProgAuthorDataEvidLinkDtls to be read.
   * @return The ProgAuthorDataEvidLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgAuthorDataEvidLinkDtls read(ProgAuthorDataEvidLinkKey key)
      throws AppException, InformationalException;

  /**
   * Reads the details of a ProgAuthorDataEvidLink.
   *
   * @param key - Identifies the instance of the ProgAuthorDataEvidLinkDtls to be read.
   * @param forUpdate - indicates whether we should acquire  a  lock on the record
   * @return The ProgAuthorDataEvidLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgAuthorDataEvidLinkDtls read(ProgAuthorDataEvidLinkKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Reads the details of a ProgAuthorDataEvidLink.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the ProgAuthorDataEvidLinkDtls to be read.
   * @return The ProgAuthorDataEvidLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgAuthorDataEvidLinkDtls read(
      NotFoundIndicator notFoundIndicator, ProgAuthorDataEvidLinkKey key)
    throws AppException, InformationalException;

  /**
   * Reads the details of a ProgAuthorDataEvidLink.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the ProgAuthorDataEvidLinkDtls to be read.
   * @param forUpdate - indicates whether we should acquire  a  lock on the record
   * @return The ProgAuthorDataEvidLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgAuthorDataEvidLinkDtls read(
      NotFoundIndicator notFoundIndicator, ProgAuthorDataEvidLinkKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Retrieves all the authorised program data evidence links  for a program
   * authorisation id
   *
   * @param key - Key of program authorisation instance.
   * @return The ProgAuthorDataEvidLinkDtlsList.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public ProgAuthorDataEvidLinkDtlsList searchByProgramAuthorisation(
      SearchByProgramAuthorisation key)
    throws AppException, InformationalException;

  /**
   * Retrieves all the authorised program data evidence links  for a program
   * authorisation id
   *
   * @param key - Key of program authorisation instance.
   * @param readmultiOperation - the operation which will be performed on
   *                             each retrieved record.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void searchByProgramAuthorisation(SearchByProgramAuthorisation key,
      ReadmultiOperation<ProgAuthorDataEvidLinkDtls> readmultiOperation)
    throws AppException, InformationalException;
}
