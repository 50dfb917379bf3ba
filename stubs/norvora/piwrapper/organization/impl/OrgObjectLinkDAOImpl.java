// Stands in for the platform's OrgObjectLinkDAOImpl: organisation object links over the OrgObjectLink rows that the core processes store.
package norvora.piwrapper.organization.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.codetable.ORGOBJECTTYPE;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class OrgObjectLinkDAOImpl extends StandardDAOImpl<OrgObjectLink, OrgObjectLinkDtls>
  implements OrgObjectLinkDAO {

  private static final Adapter kAdapter = new Adapter();

  OrgObjectLinkDAOImpl() {
    super(kAdapter, OrgObjectLink.class);
  }

  @Override
  public OrgObjectLink readByUsername(final String userName) {
    final OrgObjectLinkDtls key = new OrgObjectLinkDtls();
    key.orgObjectType = ORGOBJECTTYPE.USER;
    key.userName = userName;
    final List<OrgObjectLink> links = newList(kAdapter.search(
      "orgObjectType = :orgObjectType AND userName = :userName", key).items());
    return links.isEmpty() ? null : links.get(0);
  }

  /** Reads OrgObjectLink rows; the core processes write them. */
  static final class Adapter extends ReadOnlyEntityAdapter<OrgObjectLinkDtls> {

    Adapter() {
      super(OrgObjectLinkDtls.class, "OrgObjectLink", "orgObjectLinkID");
    }

    /** The table has no version number. */
    @Override
    public int getVersionNo(final OrgObjectLinkDtls dtls) {
      return 0;
    }

    @Override
    public Long getKey(final OrgObjectLinkDtls dtls) {
      return dtls.orgObjectLinkID;
    }

    @Override
    public OrgObjectLinkDtls newDetails() {
      return new OrgObjectLinkDtls();
    }
  }
}
