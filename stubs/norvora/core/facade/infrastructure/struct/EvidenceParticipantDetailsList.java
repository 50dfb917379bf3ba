// Stands in for the platform's struct EvidenceParticipantDetailsList: evidence records and their participants.
package norvora.core.facade.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class EvidenceParticipantDetailsList implements DeepCloneable {

  public NorvoraValueList<EvidenceParticipantDetails> dtls = new NorvoraValueList<>(EvidenceParticipantDetails.class);
}
