// Stands in for the platform's CASEPRIORITYEntry: the entries of code table CasePriority.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASEPRIORITYEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CasePriority";

  public static final CASEPRIORITYEntry HIGH = new CASEPRIORITYEntry("CP1");

  private CASEPRIORITYEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASEPRIORITYEntry get(final String code) {
    return get(CASEPRIORITYEntry.class, code);
  }
}
