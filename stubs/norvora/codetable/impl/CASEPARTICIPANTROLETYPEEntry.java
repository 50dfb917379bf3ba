// Stands in for the platform's CASEPARTICIPANTROLETYPEEntry: the entries of code table CaseParticipantRoleType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASEPARTICIPANTROLETYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseParticipantRoleType";

  // Fixed by the SQL of the module's ApplicationCase entity.
  public static final CASEPARTICIPANTROLETYPEEntry PRIMARY =
    new CASEPARTICIPANTROLETYPEEntry("PRI");

  // Fixed by the SQL of the module's ApplicationCase entity.
  public static final CASEPARTICIPANTROLETYPEEntry MEMBER = new CASEPARTICIPANTROLETYPEEntry("MEM");

  private CASEPARTICIPANTROLETYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASEPARTICIPANTROLETYPEEntry get(final String code) {
    return get(CASEPARTICIPANTROLETYPEEntry.class, code);
  }
}
