package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Provides methods to insert, update and retrieve WMAuthorisationInstanceData
 * entities.
 * 
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(WMAuthorisationInstanceDataDAOImpl.class)
interface WMAuthorisationInstanceDataDAO
  extends
    StandardDAO<WMAuthorisationInstanceData> {

}
