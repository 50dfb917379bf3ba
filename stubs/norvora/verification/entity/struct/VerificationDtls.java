// Stands in for the platform's struct VerificationDtls: the columns of table Verification, a verification that a piece of evidence on a case needs.
package norvora.verification.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class VerificationDtls implements DeepCloneable {

  public long verificationID = 0L;

  public long caseID = 0L;

  public long evidenceDescriptorID = 0L;

  /** The zero date while the verification is outstanding. */
  public Date dateVerified = Date.kZeroDate;
}
