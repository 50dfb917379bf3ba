package norvora.commonintake.authorisation.entity.intf;

import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkDtlsList;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkKey;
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
public interface OPCltWMAuthorInstDataLink {

  /**
   * Inserts a new OPCltWMAuthorInstDataLink.
   *
   * @param dtls - Details of OPCltWMAuthorInstDataLink to be created.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void insert(OPCltWMAuthorInstDataLinkDtls dtls)
      throws AppException, InformationalException;

  /**
   * Reads the details of a OPCltWMAuthorInstDataLink.
   *
   * @param key - Identifies the instance of the OPCltWMAuthorInstDataLinkDtls to be read.
   * @return The OPCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public OPCltWMAuthorInstDataLinkDtls read(OPCltWMAuthorInstDataLinkKey key)
      throws AppException, InformationalException;

  /**
   * Reads the details of a OPCltWMAuthorInstDataLink.
   *
   * @param key - Identifies the instance of the OPCltWMAuthorInstDataLinkDtls to be read.
   * @param forUpdate - Indicates whether the record is read for update
   * @return The OPCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public OPCltWMAuthorInstDataLinkDtls read(OPCltWMAuthorInstDataLinkKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Reads the details of a OPCltWMAuthorInstDataLink.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the OPCltWMAuthorInstDataLinkDtls to be read.
   * @return The OPCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public OPCltWMAuthorInstDataLinkDtls read(
      NotFoundIndicator notFoundIndicator, OPCltWMAuthorInstDataLinkKey key)
    throws AppException, InformationalException;

  /**
   * Reads the details of a OPCltWMAuthorInstDataLink.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the OPCltWMAuthorInstDataLinkDtls to be read.
   * @param forUpdate - Indicates whether the record is read for update
   * @return The OPCltWMAuthorInstDataLink details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public OPCltWMAuthorInstDataLinkDtls read(
      NotFoundIndicator notFoundIndicator, OPCltWMAuthorInstDataLinkKey key,
      boolean forUpdate) throws AppException, InformationalException;

  /**
   * Searches for the links by WMAuthorisationInstanceData identifier.
   *
   * @param dtls - Identifies the WMAuthorisationInstanceData
   * @return The OPCltWMAuthorInstDataLinkDtls summary details
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public OPCltWMAuthorInstDataLinkDtlsList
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
      ReadmultiOperation<OPCltWMAuthorInstDataLinkDtls> readmultiOperation)
    throws AppException, InformationalException;
}
