// Stands in for the platform's CURRENCYEntry: the entries of code table Currency.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CURRENCYEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "Currency";

  private CURRENCYEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CURRENCYEntry get(final String code) {
    return get(CURRENCYEntry.class, code);
  }

  public static CURRENCYEntry DEFAULT() {
    return get("CUR1");
  }
}
