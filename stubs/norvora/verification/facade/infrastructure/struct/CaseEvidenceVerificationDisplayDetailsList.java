// Stands in for the platform's struct CaseEvidenceVerificationDisplayDetailsList: its fields, as the module reads and sets them.
package norvora.verification.facade.infrastructure.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class CaseEvidenceVerificationDisplayDetailsList implements DeepCloneable {

  public NorvoraValueList<CaseEvidenceVerificationDisplayDetails> dtls = new NorvoraValueList<>(CaseEvidenceVerificationDisplayDetails.class);
}
