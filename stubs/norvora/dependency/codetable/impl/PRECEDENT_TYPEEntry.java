// Stands in for the platform's PRECEDENT_TYPEEntry: the entries of code table PrecedentType.
package norvora.dependency.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class PRECEDENT_TYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "PrecedentType";

  public static final PRECEDENT_TYPEEntry ACTIVE_EVIDENCE = new PRECEDENT_TYPEEntry("PRT1");

  public static final PRECEDENT_TYPEEntry ACTIVE_INEDIT_EVIDENCE = new PRECEDENT_TYPEEntry("PRT2");

  private PRECEDENT_TYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static PRECEDENT_TYPEEntry get(final String code) {
    return get(PRECEDENT_TYPEEntry.class, code);
  }
}
