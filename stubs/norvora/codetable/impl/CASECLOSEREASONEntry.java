// Stands in for the platform's CASECLOSEREASONEntry: the entries of code table CaseCloseReason.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASECLOSEREASONEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseCloseReason";

  public static final CASECLOSEREASONEntry AUTHORIZATIONFAILURE = new CASECLOSEREASONEntry("CCR1");

  private CASECLOSEREASONEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASECLOSEREASONEntry get(final String code) {
    return get(CASECLOSEREASONEntry.class, code);
  }
}
