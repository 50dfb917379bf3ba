// Stands in for the platform's ConcernRoleDAOImpl: participants over the ConcernRole rows, a person as a Person and a prospect person as a ProspectPerson.
package norvora.participant.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.struct.ConcernRoleDtls;
import norvora.participant.person.impl.Person;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ConcernRoleDAOImpl extends StandardDAOImpl<ConcernRole, ConcernRoleDtls>
  implements ConcernRoleDAO {

  private static final Adapter kAdapter = new Adapter();

  ConcernRoleDAOImpl() {
    super(kAdapter, ConcernRole.class);
  }

  @Override
  public ConcernRole get(final Long key) {
    final ConcernRoleDtls row = kAdapter.read(key, false);
    final Class<? extends ConcernRole> type =
      CONCERNROLETYPEEntry.PROSPECTPERSON.getCode().equals(row.concernRoleType)
        ? ProspectPerson.class : CONCERNROLETYPEEntry.PERSON.getCode().equals(row.concernRoleType)
        ? Person.class : ConcernRole.class;
    final ConcernRoleImpl concernRole =
      (ConcernRoleImpl) GuiceWrapper.getInjector().getInstance(type);
    concernRole.setRow(kAdapter, row, false);
    return concernRole;
  }

  /** Reads ConcernRole rows, which the seed data and the core processes write. */
  static final class Adapter implements EntityAdapter<Long, ConcernRoleDtls> {

    /** The table has no version number. */
    @Override
    public int getVersionNo(final ConcernRoleDtls dtls) {
      return 0;
    }

    @Override
    public Long getKey(final ConcernRoleDtls dtls) {
      return dtls.concernRoleID;
    }

    @Override
    public ConcernRoleDtls newDetails() {
      return new ConcernRoleDtls();
    }

    @Override
    public ConcernRoleDtls read(final Long key, final boolean forUpdate) {
      final ConcernRoleDtls dtls = newDetails();
      dtls.concernRoleID = key;
      final NorvoraValueList<ConcernRoleDtls> rows = search("concernRoleID = :concernRoleID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("ConcernRole");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<ConcernRoleDtls> search(final String where, final ConcernRoleDtls key) {
      return DynamicDataAccess.search(ConcernRoleDtls.class, "ConcernRole", where, key);
    }

    @Override
    public void insert(final ConcernRoleDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final ConcernRoleDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final ConcernRoleDtls dtls, final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
