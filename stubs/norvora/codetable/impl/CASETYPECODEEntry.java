// Stands in for the platform's CASETYPECODEEntry: the entries of code table CaseTypeCode.
package norvora.codetable.impl;

import norvora.codetable.CASETYPECODE;
import norvora.util.type.CodeTableItemIdentifier;

public final class CASETYPECODEEntry extends CodeTableItemIdentifier {

  public static final CASETYPECODEEntry APPLICATION_CASE =
    new CASETYPECODEEntry(CASETYPECODE.APPLICATION_CASE);

  public static final CASETYPECODEEntry INTEGRATEDCASE =
    new CASETYPECODEEntry(CASETYPECODE.INTEGRATEDCASE);

  public static final CASETYPECODEEntry PRODUCTDELIVERY =
    new CASETYPECODEEntry(CASETYPECODE.PRODUCTDELIVERY);

  public static final CASETYPECODEEntry OUTCOME_PLAN =
    new CASETYPECODEEntry(CASETYPECODE.OUTCOME_PLAN);

  private CASETYPECODEEntry(final String code) {
    super(CASETYPECODE.TABLENAME, code);
  }

  public static CASETYPECODEEntry get(final String code) {
    return get(CASETYPECODEEntry.class, code);
  }
}
