// Stands in for the platform's CASESTATUSEntry: the entries of code table CaseStatus.
package norvora.codetable.impl;

import norvora.codetable.CASESTATUS;
import norvora.util.type.CodeTableItemIdentifier;

public final class CASESTATUSEntry extends CodeTableItemIdentifier {

  public static final CASESTATUSEntry CREATED = new CASESTATUSEntry(CASESTATUS.CREATED);

  public static final CASESTATUSEntry OPEN = new CASESTATUSEntry(CASESTATUS.OPEN);

  public static final CASESTATUSEntry AWAITINGRESOLUTION =
    new CASESTATUSEntry(CASESTATUS.AWAITINGRESOLUTION);

  public static final CASESTATUSEntry AUTHORIZATIONINPROGRESS =
    new CASESTATUSEntry(CASESTATUS.AUTHORIZATIONINPROGRESS);

  public static final CASESTATUSEntry AUTHORIZATIONFAILED =
    new CASESTATUSEntry(CASESTATUS.AUTHORIZATIONFAILED);

  public static final CASESTATUSEntry CLOSED = new CASESTATUSEntry(CASESTATUS.CLOSED);

  private CASESTATUSEntry(final String code) {
    super(CASESTATUS.TABLENAME, code);
  }

  public static CASESTATUSEntry get(final String code) {
    return get(CASESTATUSEntry.class, code);
  }
}
