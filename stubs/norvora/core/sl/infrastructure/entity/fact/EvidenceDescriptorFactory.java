// Stands in for the platform's EvidenceDescriptorFactory: the EvidenceDescriptor entity, whose rows (one per evidence record of a case, with its status) are kept in table EvidenceDescriptor.
package norvora.core.sl.infrastructure.entity.fact;

import norvora.core.sl.entity.struct.CaseIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.ModifyParticipantID;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.struct.CaseIDKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

public final class EvidenceDescriptorFactory {

  private static final DataAccess readByRelatedIDAndType$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EvidenceDescriptorDtls.class, RelatedIDAndEvidenceTypeKey.class,
      DataAccess.kNoArg2Class, "read", "EvidenceDescriptor", "readByRelatedIDAndType", false,
      null, false));

  private static final DataAccess searchByCaseID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EvidenceDescriptorDtls.class, CaseIDKey.class, DataAccess.kNoArg2Class,
      "readmulti", "EvidenceDescriptor", "searchByCaseID", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private static final DataAccess searchByCaseIDAndStatus$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EvidenceDescriptorDtls.class, CaseIDAndStatusKey.class,
      DataAccess.kNoArg2Class, "readmulti", "EvidenceDescriptor", "searchByCaseIDAndStatus",
      false, DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  private static final DataAccess modifyParticipantID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ModifyParticipantID.class, EvidenceDescriptorKey.class,
      ModifyParticipantID.class, "modify", "EvidenceDescriptor", "modifyParticipantID", false,
      null, true, false));

  private EvidenceDescriptorFactory() {
  }

  public static EvidenceDescriptor newInstance() {
    return new Impl();
  }

  private static final class Impl implements EvidenceDescriptor {

    @Override
    public EvidenceDescriptorDtls readByRelatedIDAndType(final RelatedIDAndEvidenceTypeKey key) {
      return (EvidenceDescriptorDtls) readByRelatedIDAndType$da.execute(null, key, false);
    }

    @Override
    public EvidenceDescriptorDtlsList searchByCaseID(final CaseIDKey key) {
      final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();
      searchByCaseID$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
      return result;
    }

    @Override
    public EvidenceDescriptorDtlsList searchByCaseIDAndStatus(final CaseIDAndStatusKey key) {
      final EvidenceDescriptorDtlsList result = new EvidenceDescriptorDtlsList();
      searchByCaseIDAndStatus$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
      return result;
    }

    @Override
    public void modifyParticipantID(final EvidenceDescriptorKey key,
      final ModifyParticipantID details) throws AppException {
      modifyParticipantID$da.execute(null, key, details);
    }
  }
}
