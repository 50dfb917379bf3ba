// Stands in for the platform's struct EvidenceListDetails: the evidence of a case.
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceListDetails implements DeepCloneable {

  public EvidenceParticipantDetailsList evidenceParticipantDtlsList =
    new EvidenceParticipantDetailsList();
}
