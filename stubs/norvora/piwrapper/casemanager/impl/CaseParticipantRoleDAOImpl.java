// Stands in for the platform's CaseParticipantRoleDAOImpl: case participant roles over the CaseParticipantRole rows that the core processes store.
package norvora.piwrapper.casemanager.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.codetable.RECORDSTATUS;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class CaseParticipantRoleDAOImpl
  extends StandardDAOImpl<CaseParticipantRole, CaseParticipantRoleDtls>
  implements CaseParticipantRoleDAO {

  private static final Adapter kAdapter = new Adapter();

  CaseParticipantRoleDAOImpl() {
    super(kAdapter, CaseParticipantRole.class);
  }

  @Override
  public List<CaseParticipantRole> listActiveByCase(final CaseHeader caseHeader) {
    final CaseParticipantRoleDtls key = new CaseParticipantRoleDtls();
    key.caseID = caseHeader.getID();
    key.recordStatus = RECORDSTATUS.NORMAL;
    return newList(kAdapter.search("caseID = :caseID AND recordStatus = :recordStatus", key)
      .items());
  }

  @Override
  public List<CaseParticipantRole> listAllByCase(final CaseHeader caseHeader) {
    final CaseParticipantRoleDtls key = new CaseParticipantRoleDtls();
    key.caseID = caseHeader.getID();
    return newList(kAdapter.search("caseID = :caseID", key).items());
  }

  /** Reads CaseParticipantRole rows; the core processes write them. */
  static final class Adapter extends ReadOnlyEntityAdapter<CaseParticipantRoleDtls> {

    Adapter() {
      super(CaseParticipantRoleDtls.class, "CaseParticipantRole", "caseParticipantRoleID");
    }

    @Override
    public int getVersionNo(final CaseParticipantRoleDtls dtls) {
      return dtls.versionNo;
    }

    @Override
    public Long getKey(final CaseParticipantRoleDtls dtls) {
      return dtls.caseParticipantRoleID;
    }

    @Override
    public CaseParticipantRoleDtls newDetails() {
      return new CaseParticipantRoleDtls();
    }
  }
}
