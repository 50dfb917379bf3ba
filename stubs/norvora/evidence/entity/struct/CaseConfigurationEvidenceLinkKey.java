// Stands in for the platform's struct CaseConfigurationEvidenceLinkKey: the key of table CaseConfigurationEvidenceLink.
package norvora.evidence.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseConfigurationEvidenceLinkKey implements DeepCloneable {

  public long caseConfigurationEvidenceLinkID = 0L;
}
