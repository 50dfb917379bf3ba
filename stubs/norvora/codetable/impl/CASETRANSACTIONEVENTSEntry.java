// Stands in for the platform's CASETRANSACTIONEVENTSEntry: the entries of code table CaseTransactionEvents.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASETRANSACTIONEVENTSEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseTransactionEvents";

  public static final CASETRANSACTIONEVENTSEntry CASE_CLOSED =
    new CASETRANSACTIONEVENTSEntry("CTE1");

  private CASETRANSACTIONEVENTSEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASETRANSACTIONEVENTSEntry get(final String code) {
    return get(CASETRANSACTIONEVENTSEntry.class, code);
  }
}
