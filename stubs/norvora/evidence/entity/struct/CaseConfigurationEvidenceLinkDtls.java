// Stands in for the platform's struct CaseConfigurationEvidenceLinkDtls: a row of table CaseConfigurationEvidenceLink, an evidence type used by a case configuration.
package norvora.evidence.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseConfigurationEvidenceLinkDtls implements DeepCloneable {

  public long caseConfigurationEvidenceLinkID = 0L;

  /** The admin configuration: of application cases, integrated cases, products, outcome plans. */
  public long caseConfigurationID = 0L;

  /** A code of table CaseTypeCode: the type of case that the configuration is for. */
  public String caseType = "";

  public long evidenceTypeDefID = 0L;

  /** A code of table RecordStatus. */
  public String recordStatus = "";
}
