// Stands in for the platform's CaseConfigurationEvidenceLink: an evidence type used by a case configuration, a row of table CaseConfigurationEvidenceLink.
package norvora.evidence.impl;

import java.util.List;

import norvora.evidence.entity.struct.CaseConfigurationEvidenceLinkDtls;
import norvora.evidence.entity.struct.EvidenceTypeDefDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.exception.RecordNotFoundException;

public final class CaseConfigurationEvidenceLink {

  private final CaseConfigurationEvidenceLinkDtls dtls;

  CaseConfigurationEvidenceLink(final CaseConfigurationEvidenceLinkDtls dtls) {
    this.dtls = dtls;
  }

  public Long getID() {
    return dtls.caseConfigurationEvidenceLinkID;
  }

  /** The linked evidence type's definition; a missing one raises RecordNotFoundException. */
  public EvidenceTypeDef getEvidenceType() {
    final EvidenceTypeDefDtls key = new EvidenceTypeDefDtls();
    key.evidenceTypeDefID = dtls.evidenceTypeDefID;
    final List<EvidenceTypeDefDtls> rows = DynamicDataAccess.search(
      EvidenceTypeDefDtls.class, "EvidenceTypeDef", "evidenceTypeDefID = :evidenceTypeDefID",
      key);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException("EvidenceTypeDef");
    }
    return new EvidenceTypeDef(rows.get(0));
  }
}
