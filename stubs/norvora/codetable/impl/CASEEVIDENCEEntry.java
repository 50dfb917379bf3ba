// Stands in for the platform's CASEEVIDENCEEntry: the entries of code table CaseEvidence.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASEEVIDENCEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseEvidence";

  public static final CASEEVIDENCEEntry NOT_SPECIFIED = new CASEEVIDENCEEntry("");

  private CASEEVIDENCEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASEEVIDENCEEntry get(final String code) {
    return get(CASEEVIDENCEEntry.class, code);
  }
}
