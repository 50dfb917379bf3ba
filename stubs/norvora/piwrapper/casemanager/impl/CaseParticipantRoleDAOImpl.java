// Stands in for the platform's CaseParticipantRoleDAOImpl: case participant roles over the CaseParticipantRole rows that the core processes store.
package norvora.piwrapper.casemanager.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.codetable.RECORDSTATUS;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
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
  static final class Adapter implements EntityAdapter<Long, CaseParticipantRoleDtls> {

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

    @Override
    public CaseParticipantRoleDtls read(final Long key, final boolean forUpdate) {
      final CaseParticipantRoleDtls dtls = newDetails();
      dtls.caseParticipantRoleID = key;
      final NorvoraValueList<CaseParticipantRoleDtls> rows =
        search("caseParticipantRoleID = :caseParticipantRoleID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("CaseParticipantRole");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<CaseParticipantRoleDtls> search(final String where,
      final CaseParticipantRoleDtls key) {
      return DynamicDataAccess.search(CaseParticipantRoleDtls.class, "CaseParticipantRole", where,
        key);
    }

    @Override
    public void insert(final CaseParticipantRoleDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final CaseParticipantRoleDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final CaseParticipantRoleDtls dtls,
      final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
