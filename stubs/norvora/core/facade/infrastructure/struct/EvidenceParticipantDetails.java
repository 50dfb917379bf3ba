// Stands in for the platform's struct EvidenceParticipantDetails: an evidence record of a case and its participant.
package norvora.core.facade.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceParticipantDetails implements DeepCloneable {

  public long evidenceDescriptorID = 0L;

  public long evidenceID = 0L;

  public String evidenceType = "";

  public long participantID = 0L;

  public String statusCode = "";
}
