// Stands in for the platform's EvidenceTypeDefBusinessObjectConst: the business object type of an evidence type definition in the configuration transport.
package norvora.dynamicevidence.bom.impl;

public final class EvidenceTypeDefBusinessObjectConst {

  public static final String kEvidenceTypeDef = "EvidenceTypeDef";

  private EvidenceTypeDefBusinessObjectConst() {
  }
}
