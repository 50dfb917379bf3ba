package norvora.commonintake.authorisation.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.impl.OPCltWMAuthorInstDataLinkAdapter;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

/**
 * The {@code OPClientWMAuthorisationInstanceDataLinkDAOImpl} Class
 * contains implementation for methods of the
 * {@code OPClientWMAuthorisationInstanceDataLinkDAO}
 */
@Singleton
class OPClientWMAuthorisationInstanceDataLinkDAOImpl
  extends StandardDAOImpl<OPClientWMAuthorisationInstanceDataLink, OPCltWMAuthorInstDataLinkDtls>

  implements
    OPClientWMAuthorisationInstanceDataLinkDAO {

  /** The adapter. */
  private static final OPCltWMAuthorInstDataLinkAdapter adapter =
    new OPCltWMAuthorInstDataLinkAdapter();

  /**
   * Instantiates a new {@code OPClientWMAuthorisationInstanceDataLinkDAOImpl}.
   */
  OPClientWMAuthorisationInstanceDataLinkDAOImpl() {
    // The static adapter is shared by all instances; the superclass uses it with the interface
    // class to build entities.
    super(adapter, OPClientWMAuthorisationInstanceDataLink.class);
  }

  /**
   * Returns a list of {@code OPClientWMAuthorisationInstanceDataLinks} with
   * a specified {@code WMAuthorisationInstanceData} entity
   * {@inheritDoc}
   */
  @Override
  public List<OPClientWMAuthorisationInstanceDataLink> search(
    WMAuthorisationInstanceData wmAuthorisationInstanceData) {

    // Matches on the instance data's ID alone, so every link for that record is returned whatever
    // its role type.
    return newList(adapter.searchByWMAuthorisationInstanceDataID(
      wmAuthorisationInstanceData.getID()));
  }

}
