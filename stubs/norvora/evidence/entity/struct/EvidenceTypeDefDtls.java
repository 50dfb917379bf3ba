// Stands in for the platform's struct EvidenceTypeDefDtls: a row of table EvidenceTypeDef, the definition of an evidence type.
package norvora.evidence.entity.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceTypeDefDtls implements DeepCloneable {

  public long evidenceTypeDefID = 0L;

  /** A code of table CaseEvidence. */
  public String evidenceTypeCode = "";

  /** A code of table EvidenceNature. */
  public String evidenceNature = "";
}
