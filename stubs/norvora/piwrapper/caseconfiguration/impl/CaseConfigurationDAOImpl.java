// Stands in for the platform's CaseConfigurationDAOImpl: reads a configuration through the reader that a module registered for its case type, or else from the CaseConfiguration rows of the type.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.core.sl.entity.struct.CaseConfigurationDtls;
import norvora.piwrapper.organization.impl.OrgObject;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.persistence.helper.SingleTableEntityImpl;

@Singleton
class CaseConfigurationDAOImpl implements CaseConfigurationDAO {

  static final Adapter kAdapter = new Adapter();

  @Inject
  private EventDispatcherFactory<CaseConfigurationDAOEvents> caseConfigurationDAOEvents;

  private Map<CASETYPECODEEntry, CaseConfigurationReaderDAO<? extends CaseConfiguration>> readers;

  @Override
  public CaseConfiguration readByIDAndCaseType(final long caseConfigurationID,
    final CASETYPECODEEntry caseType) {
    final CaseConfigurationReaderDAO<? extends CaseConfiguration> reader = readers().get(caseType);
    if (reader != null) {
      try {
        return reader.get(caseConfigurationID);
      } catch (final RecordNotFoundException e) {
        return null;
      }
    }
    final CaseConfigurationDtls key = new CaseConfigurationDtls();
    key.caseConfigurationID = caseConfigurationID;
    key.caseTypeCode = caseType.getCode();
    final List<CaseConfiguration> found = wrap(kAdapter.search(
      "caseConfigurationID = :caseConfigurationID AND caseTypeCode = :caseTypeCode", key));
    return found.isEmpty() ? null : found.get(0);
  }

  @Override
  public List<CaseConfiguration> listActiveByType(final CASETYPECODEEntry caseType) {
    final CaseConfigurationReaderDAO<? extends CaseConfiguration> reader = readers().get(caseType);
    if (reader != null) {
      return new ArrayList<>(reader.listActive());
    }
    final CaseConfigurationDtls key = new CaseConfigurationDtls();
    key.caseTypeCode = caseType.getCode();
    key.recordStatus = RECORDSTATUS.NORMAL;
    return wrap(kAdapter.search("caseTypeCode = :caseTypeCode AND recordStatus = :recordStatus",
      key));
  }

  /** Integrated case configurations as AdminIntegratedCase, those of other types as they are. */
  private List<CaseConfiguration> wrap(final List<CaseConfigurationDtls> rows) {
    final List<CaseConfiguration> configurations = new ArrayList<>();
    for (final CaseConfigurationDtls row : rows) {
      final Class<? extends StoredCaseConfiguration> type =
        CASETYPECODE.INTEGRATEDCASE.equals(row.caseTypeCode) ? AdminIntegratedCaseImpl.class
          : StoredCaseConfiguration.class;
      final StoredCaseConfiguration configuration = GuiceWrapper.getInjector().getInstance(type);
      configuration.setRow(kAdapter, row, false);
      configurations.add(configuration);
    }
    return configurations;
  }

  /** The readers that the listeners of CaseConfigurationDAOEvents register, asked for once. */
  private synchronized Map<CASETYPECODEEntry,
    CaseConfigurationReaderDAO<? extends CaseConfiguration>> readers() {
    if (readers == null) {
      final Map<CASETYPECODEEntry, CaseConfigurationReaderDAO<? extends CaseConfiguration>> map =
        new HashMap<>();
      caseConfigurationDAOEvents.get(CaseConfigurationDAOEvents.class)
        .addCaseConfigurationType(map);
      readers = map;
    }
    return readers;
  }

  /** A configuration kept in a CaseConfiguration row. */
  static class StoredCaseConfiguration extends SingleTableEntityImpl<CaseConfigurationDtls>
    implements CaseConfiguration {

    @Override
    public CASETYPECODEEntry getCaseType() {
      return CASETYPECODEEntry.get(getDtls().caseTypeCode);
    }

    @Override
    public String getCaseConfigurationName() {
      return getDtls().name;
    }

    @Override
    public String getLinkText() {
      return getDtls().name;
    }

    /** The stand-in has no administration pages for the platform's case types. */
    @Override
    public String getPageLink() {
      throw new UnimplementedException();
    }

    /** The cases of these configurations get their owners from the core processes. */
    @Override
    public OrgObject getInternalOwnerOrgObject() {
      return null;
    }
  }

  /** Reads CaseConfiguration rows, which the administration seed data writes. */
  static final class Adapter extends ReadOnlyEntityAdapter<CaseConfigurationDtls> {

    Adapter() {
      super(CaseConfigurationDtls.class, "CaseConfiguration", "caseConfigurationID");
    }

    @Override
    public int getVersionNo(final CaseConfigurationDtls dtls) {
      return dtls.versionNo;
    }

    @Override
    public Long getKey(final CaseConfigurationDtls dtls) {
      return dtls.caseConfigurationID;
    }

    @Override
    public CaseConfigurationDtls newDetails() {
      return new CaseConfigurationDtls();
    }
  }
}
