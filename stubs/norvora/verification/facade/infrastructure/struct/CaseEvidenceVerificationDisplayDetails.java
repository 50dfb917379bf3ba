// Stands in for the platform's struct CaseEvidenceVerificationDisplayDetails: its fields, as the module reads and sets them.
package norvora.verification.facade.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class CaseEvidenceVerificationDisplayDetails implements DeepCloneable {

  public long verificationID = 0L;
}
