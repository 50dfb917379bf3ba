// Stands in for the platform's OrgObjectLinkDAOImpl: organisation object links over the OrgObjectLink rows that the core processes store.
package norvora.piwrapper.organization.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.codetable.ORGOBJECTTYPE;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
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
  static final class Adapter implements EntityAdapter<Long, OrgObjectLinkDtls> {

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

    @Override
    public OrgObjectLinkDtls read(final Long key, final boolean forUpdate) {
      final OrgObjectLinkDtls dtls = newDetails();
      dtls.orgObjectLinkID = key;
      final NorvoraValueList<OrgObjectLinkDtls> rows =
        search("orgObjectLinkID = :orgObjectLinkID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("OrgObjectLink");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<OrgObjectLinkDtls> search(final String where, final OrgObjectLinkDtls key) {
      return DynamicDataAccess.search(OrgObjectLinkDtls.class, "OrgObjectLink", where, key);
    }

    @Override
    public void insert(final OrgObjectLinkDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final OrgObjectLinkDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final OrgObjectLinkDtls dtls, final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
