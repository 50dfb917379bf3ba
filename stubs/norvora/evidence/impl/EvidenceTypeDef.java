// Stands in for the platform's EvidenceTypeDef: the definition of an evidence type, a row of table EvidenceTypeDef.
package norvora.evidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.evidence.entity.struct.EvidenceTypeDefDtls;

public final class EvidenceTypeDef {

  private final EvidenceTypeDefDtls dtls;

  EvidenceTypeDef(final EvidenceTypeDefDtls dtls) {
    this.dtls = dtls;
  }

  public Long getID() {
    return dtls.evidenceTypeDefID;
  }

  public CASEEVIDENCEEntry getEvidenceType() {
    return CASEEVIDENCEEntry.get(dtls.evidenceTypeCode);
  }

  public EVIDENCENATUREEntry getEvidenceNature() {
    return EVIDENCENATUREEntry.get(dtls.evidenceNature);
  }
}
