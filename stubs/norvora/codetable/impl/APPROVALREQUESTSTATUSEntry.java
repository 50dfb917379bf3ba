// Stands in for the platform's APPROVALREQUESTSTATUSEntry: the entries of code table ApprovalRequestStatus.
package norvora.codetable.impl;

import norvora.codetable.APPROVALREQUESTSTATUS;
import norvora.util.type.CodeTableItemIdentifier;

public final class APPROVALREQUESTSTATUSEntry extends CodeTableItemIdentifier {

  public static final APPROVALREQUESTSTATUSEntry SUBMITTED =
    new APPROVALREQUESTSTATUSEntry(APPROVALREQUESTSTATUS.SUBMITTED);

  public static final APPROVALREQUESTSTATUSEntry APPROVED =
    new APPROVALREQUESTSTATUSEntry(APPROVALREQUESTSTATUS.APPROVED);

  public static final APPROVALREQUESTSTATUSEntry REJECTED =
    new APPROVALREQUESTSTATUSEntry(APPROVALREQUESTSTATUS.REJECTED);

  private APPROVALREQUESTSTATUSEntry(final String code) {
    super(APPROVALREQUESTSTATUS.TABLENAME, code);
  }

  public static APPROVALREQUESTSTATUSEntry get(final String code) {
    return get(APPROVALREQUESTSTATUSEntry.class, code);
  }
}
