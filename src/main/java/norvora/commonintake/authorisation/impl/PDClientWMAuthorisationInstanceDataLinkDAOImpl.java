/*
 * Singleton DAO mapping client link entities to their database struct through one shared adapter.
 * The constructor hands that adapter and the entity interface to the standard DAO base, which
 * supplies the common operations.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.impl.PDCltWMAuthorInstDataLinkAdapter;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class PDClientWMAuthorisationInstanceDataLinkDAOImpl
  extends
  StandardDAOImpl<PDClientWMAuthorisationInstanceDataLink, PDCltWMAuthorInstDataLinkDtls>
  implements PDClientWMAuthorisationInstanceDataLinkDAO {

  private static final PDCltWMAuthorInstDataLinkAdapter adapter =
    new PDCltWMAuthorInstDataLinkAdapter();

  PDClientWMAuthorisationInstanceDataLinkDAOImpl() {
    super(adapter, PDClientWMAuthorisationInstanceDataLink.class);
  }

  @Override
  public List<PDClientWMAuthorisationInstanceDataLink> search(
    WMAuthorisationInstanceData item) {

    // Searches by the record's ID and wraps the returned rows as entity objects through newList.
    return newList(adapter.searchByWMAuthorisationInstanceDataID(item.getID()));
  }

}
