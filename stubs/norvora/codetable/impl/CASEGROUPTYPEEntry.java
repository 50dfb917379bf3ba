// Stands in for the platform's CASEGROUPTYPEEntry: the entries of code table CaseGroupType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASEGROUPTYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseGroupType";

  public static final CASEGROUPTYPEEntry MEMBER = new CASEGROUPTYPEEntry("CGT1");

  private CASEGROUPTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASEGROUPTYPEEntry get(final String code) {
    return get(CASEGROUPTYPEEntry.class, code);
  }
}
