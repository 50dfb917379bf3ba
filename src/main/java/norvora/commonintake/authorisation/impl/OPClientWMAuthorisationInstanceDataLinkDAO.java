package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * The {@code OPClientWMAuthorisationInstanceDataLinkDAO} Interface
 * provides methods to retrieve instances of
 * {@code OPClientWMAuthorisationInstanceDataLink}
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(OPClientWMAuthorisationInstanceDataLinkDAOImpl.class)
interface OPClientWMAuthorisationInstanceDataLinkDAO
  extends StandardDAO<OPClientWMAuthorisationInstanceDataLink> {

  /**
   * Returns a list of {@code OPClientWMAuthorisationInstanceDataLink}
   * objects matching the given {@code WMAuthorisationInstanceData} link.
   * @param wmAuthorisationInstanceData
   *          The {@code WMAuthorisationInstanceData} entity.
   * @return List<{@code OPClientWMAuthorisationInstanceDataLink}> Link list
   */
  public List<OPClientWMAuthorisationInstanceDataLink> search(
    WMAuthorisationInstanceData wmAuthorisationInstanceData);
}
