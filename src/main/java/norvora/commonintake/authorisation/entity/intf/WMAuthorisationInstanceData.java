package norvora.commonintake.authorisation.entity.intf;

import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataDtls;
import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataKey;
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
public interface WMAuthorisationInstanceData {

  /**
   * Inserts a new WMAuthorisationInstanceData.
   *
   * @param dtls - Details of WMAuthorisationInstanceData to be created.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public void insert(WMAuthorisationInstanceDataDtls dtls)
      throws AppException, InformationalException;

  /**
   * Reads the details of a WMAuthorisationInstanceData.
   *
   * @param key - Identifies the instance of the WMAuthorisationInstanceDataDtls to be read.
   * @return The WMAuthorisationInstanceData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public WMAuthorisationInstanceDataDtls
    read(WMAuthorisationInstanceDataKey key)
      throws AppException, InformationalException;

  /**
   * Reads the details of a WMAuthorisationInstanceData.
   *
   * @param key - Identifies the instance of the WMAuthorisationInstanceDataDtls to be read.
   * @param forUpdate - indicates whether the record must be read with an update lock
   * @return The WMAuthorisationInstanceData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public WMAuthorisationInstanceDataDtls
    read(WMAuthorisationInstanceDataKey key, boolean forUpdate)
      throws AppException, InformationalException;

  /**
   * Reads the details of a WMAuthorisationInstanceData.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the WMAuthorisationInstanceDataDtls to be read.
   * @return The WMAuthorisationInstanceData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public WMAuthorisationInstanceDataDtls
    read(NotFoundIndicator notFoundIndicator,
      WMAuthorisationInstanceDataKey key)
      throws AppException, InformationalException;

  /**
   * Reads the details of a WMAuthorisationInstanceData.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the WMAuthorisationInstanceDataDtls to be read.
   * @param forUpdate - indicates whether the record must be read with an update lock
   * @return The WMAuthorisationInstanceData details.
   * @throws AppException - Generic Application Exception
   * @throws InformationalException - Generic Informational Exception
   *
   */
  public WMAuthorisationInstanceDataDtls
    read(NotFoundIndicator notFoundIndicator,
      WMAuthorisationInstanceDataKey key, boolean forUpdate)
      throws AppException, InformationalException;

}
