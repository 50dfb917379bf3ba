// Stands in for the platform's CaseHeaderDAOImpl: reads the CaseHeader row and hands the case to the reader of its case type, or wraps the row itself.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.participant.impl.ConcernRole;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.ReaderDAO;
import norvora.util.persistence.helper.EventDispatcherFactory;

@Singleton
class CaseHeaderDAOImpl implements CaseHeaderDAO {

  static final Adapter kAdapter = new Adapter();

  @Inject
  private EventDispatcherFactory<CaseHeaderEvents> caseHeaderEvents;

  @Inject
  private ProductDeliveryDAO productDeliveryDAO;

  private Map<CASETYPECODEEntry, ReaderDAO<Long, ? extends CaseHeader>> readers;

  @Override
  public CaseHeader get(final Long caseID) {
    final CaseHeaderDtls row = kAdapter.read(caseID, false);
    final ReaderDAO<Long, ? extends CaseHeader> reader =
      readers().get(CASETYPECODEEntry.get(row.caseTypeCode));
    if (reader != null) {
      return reader.get(caseID);
    }
    final PlainCaseHeader caseHeader =
      GuiceWrapper.getInjector().getInstance(PlainCaseHeader.class);
    caseHeader.setRow(kAdapter, row, false);
    return caseHeader;
  }

  @Override
  public List<CaseHeader> searchByParticipant(final ConcernRole concernRole) {
    final CaseParticipantRoleDtls key = new CaseParticipantRoleDtls();
    key.participantRoleID = concernRole.getID();
    key.recordStatus = RECORDSTATUS.NORMAL;
    final List<CaseHeader> cases = new ArrayList<>();
    for (final CaseHeaderKey caseKey : DynamicDataAccess.executeNsMulti(CaseHeaderKey.class, key,
      false, true, "SELECT DISTINCT caseID INTO :caseID FROM CaseParticipantRole"
        + " WHERE participantRoleID = :participantRoleID AND recordStatus = :recordStatus"
        + " ORDER BY caseID")) {
      cases.add(get(caseKey.caseID));
    }
    return cases;
  }

  /** The platform's readers, then those that the listeners of CaseHeaderEvents add. */
  private synchronized Map<CASETYPECODEEntry, ReaderDAO<Long, ? extends CaseHeader>> readers() {
    if (readers == null) {
      final Map<CASETYPECODEEntry, ReaderDAO<Long, ? extends CaseHeader>> map = new HashMap<>();
      map.put(CASETYPECODEEntry.PRODUCTDELIVERY, productDeliveryDAO);
      caseHeaderEvents.get(CaseHeaderEvents.class).addCaseType(map);
      readers = map;
    }
    return readers;
  }

  /** A case of a type that no reader is registered for: just its CaseHeader row. */
  static final class PlainCaseHeader extends CaseHeaderImpl<CaseHeaderDtls> {
  }

  /** Reads CaseHeader rows; the core processes write them. */
  static final class Adapter extends ReadOnlyEntityAdapter<CaseHeaderDtls> {

    Adapter() {
      super(CaseHeaderDtls.class, "CaseHeader", "caseID");
    }

    @Override
    public int getVersionNo(final CaseHeaderDtls dtls) {
      return dtls.versionNo;
    }

    @Override
    public Long getKey(final CaseHeaderDtls dtls) {
      return dtls.caseID;
    }

    @Override
    public CaseHeaderDtls newDetails() {
      return new CaseHeaderDtls();
    }
  }
}
