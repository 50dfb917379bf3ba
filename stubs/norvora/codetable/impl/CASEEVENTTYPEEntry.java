// Stands in for the platform's CASEEVENTTYPEEntry: the entries of code table CaseEventType.
package norvora.codetable.impl;

import norvora.codetable.CASEEVENTTYPE;
import norvora.util.type.CodeTableItemIdentifier;

public final class CASEEVENTTYPEEntry extends CodeTableItemIdentifier {

  public static final CASEEVENTTYPEEntry ACTIVITY = new CASEEVENTTYPEEntry(CASEEVENTTYPE.ACTIVITY);

  private CASEEVENTTYPEEntry(final String code) {
    super(CASEEVENTTYPE.TABLENAME, code);
  }

  public static CASEEVENTTYPEEntry get(final String code) {
    return get(CASEEVENTTYPEEntry.class, code);
  }
}
