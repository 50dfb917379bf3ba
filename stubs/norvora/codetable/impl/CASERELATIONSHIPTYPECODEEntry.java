// Stands in for the platform's CASERELATIONSHIPTYPECODEEntry: the entries of code table CaseRelationshipTypeCode.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASERELATIONSHIPTYPECODEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseRelationshipTypeCode";

  public static final CASERELATIONSHIPTYPECODEEntry RELATEDCASES =
    new CASERELATIONSHIPTYPECODEEntry("CRTC1");

  private CASERELATIONSHIPTYPECODEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASERELATIONSHIPTYPECODEEntry get(final String code) {
    return get(CASERELATIONSHIPTYPECODEEntry.class, code);
  }
}
