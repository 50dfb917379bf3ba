package norvora.commonintake.authorisation.entity.intf;

import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkDtlsList;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByWMAuthorInstDataIDAndRoleTypeKey;
import norvora.commonintake.authorisation.entity.struct.SearchByWMAuthorInstDataIDKey;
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
public interface PDCltWMAuthorInstDataLink {

  /**
   * Inserts a new PDCltWMAuthorInstDataLink.
   *
   * @param dtls - Details of PDCltWMAuthorInstDataLink to be created.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void insert(PDCltWMAuthorInstDataLinkDtls dtls)
      throws AppException, InformationalException;

  /**
   * Reads the details of a PDCltWMAuthorInstDataLink.
   *
   * @param key - Identifies the instance of the PDCltWMAuthorInstDataLinkDtls to be read.
   * @return The PDCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public PDCltWMAuthorInstDataLinkDtls read(PDCltWMAuthorInstDataLinkKey key)
      throws AppException, InformationalException;

  /**
   * Reads the details of a PDCltWMAuthorInstDataLink.
   *
   * @param key - Identifies the instance of the PDCltWMAuthorInstDataLinkDtls to be read.
   * @param forUpdate - indicates whether the record is read for the update
   * @return The PDCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public PDCltWMAuthorInstDataLinkDtls read(PDCltWMAuthorInstDataLinkKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Reads the details of a PDCltWMAuthorInstDataLink.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the PDCltWMAuthorInstDataLinkDtls to be read.
   * @return The PDCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public PDCltWMAuthorInstDataLinkDtls read(
      NotFoundIndicator notFoundIndicator, PDCltWMAuthorInstDataLinkKey key)
    throws AppException, InformationalException;

  /**
   * Reads the details of a PDCltWMAuthorInstDataLink.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the PDCltWMAuthorInstDataLinkDtls to be read.
   * @param forUpdate indicates whether the record must be read for the update
   * @return The PDCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public PDCltWMAuthorInstDataLinkDtls read(
      NotFoundIndicator notFoundIndicator, PDCltWMAuthorInstDataLinkKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Searches for the links by WMAuthorisationInstanceData identifier.
   *
   * @param dtls - Identifies the WMAuthorisationInstanceData
   * @return The PDCltWMAuthorInstDataLinkDtls summary details
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public PDCltWMAuthorInstDataLinkDtlsList
    searchByWMAuthorisationInstanceDataID(SearchByWMAuthorInstDataIDKey dtls)
      throws AppException, InformationalException;

  /**
   * Searches for the links by WMAuthorisationInstanceData identifier.
   *
   * @param dtls - Identifies the WMAuthorisationInstanceData
   * @param readmultiOperation - the operation which will be performed on
   *                             each retrieved record.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void searchByWMAuthorisationInstanceDataID(
      SearchByWMAuthorInstDataIDKey dtls,
      ReadmultiOperation<PDCltWMAuthorInstDataLinkDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Search on WMAuthorisationInstanceDataID and roleType.
   *
   * @param key - identifies the data
   * @return The PDCltWMAuthorInstDataLinkDtls details
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public PDCltWMAuthorInstDataLinkDtlsList
    searchByWMAuthorisationInstanceDataIDAndRoleType(
      SearchByWMAuthorInstDataIDAndRoleTypeKey key)
      throws AppException, InformationalException;;

  /**
   * Search on WMAuthorisationInstanceDataID and roleType.
   *
   * @param key - identifies the data
   * @param readmultiOperation - the operation which will be performed on
   *                             each retrieved record.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void searchByWMAuthorisationInstanceDataIDAndRoleType(
      SearchByWMAuthorInstDataIDAndRoleTypeKey key,
      ReadmultiOperation<PDCltWMAuthorInstDataLinkDtls> readmultiOperation)
    throws AppException, InformationalException;;
}
