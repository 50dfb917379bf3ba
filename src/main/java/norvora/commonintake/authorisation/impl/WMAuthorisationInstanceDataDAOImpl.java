/*
 * Guice singleton DAO that maps WMAuthorisationInstanceData entities to
 * WMAuthorisationInstanceDataDtls rows through the inherited StandardDAOImpl operations.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.impl.WMAuthorisationInstanceDataAdapter;
import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataDtls;
import norvora.util.persistence.StandardDAOImpl;

/**
 * Implementation of methods to insert, update and retrieve
 * WMAuthorisationInstanceData entity.
 *
 */
@Singleton
class WMAuthorisationInstanceDataDAOImpl
  extends
    StandardDAOImpl<WMAuthorisationInstanceData, WMAuthorisationInstanceDataDtls>
    implements
      WMAuthorisationInstanceDataDAO {

  /**
   * One shared adapter for the singleton DAO, created when the class loads.
   */
  private static final WMAuthorisationInstanceDataAdapter adapter = new WMAuthorisationInstanceDataAdapter();

  /**
   * Constructor
   */
  WMAuthorisationInstanceDataDAOImpl() {
    super(adapter, WMAuthorisationInstanceData.class);
  }

}
