// Stands in for the platform's CASERELATIONSHIPREASONCODEEntry: the entries of code table CaseRelationshipReasonCode.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASERELATIONSHIPREASONCODEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseRelationshipReasonCode";

  public static final CASERELATIONSHIPREASONCODEEntry LINKEDCASES =
    new CASERELATIONSHIPREASONCODEEntry("CRRC1");

  private CASERELATIONSHIPREASONCODEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASERELATIONSHIPREASONCODEEntry get(final String code) {
    return get(CASERELATIONSHIPREASONCODEEntry.class, code);
  }
}
