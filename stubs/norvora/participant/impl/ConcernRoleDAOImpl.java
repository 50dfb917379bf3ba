// Stands in for the platform's ConcernRoleDAOImpl: participants over the ConcernRole rows, a person as a Person and a prospect person as a ProspectPerson.
package norvora.participant.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.struct.ConcernRoleDtls;
import norvora.participant.person.impl.Person;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ReadOnlyEntityAdapter;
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
  static final class Adapter extends ReadOnlyEntityAdapter<ConcernRoleDtls> {

    Adapter() {
      super(ConcernRoleDtls.class, "ConcernRole", "concernRoleID");
    }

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
  }
}
