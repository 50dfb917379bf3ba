// Stands in for the platform's IntakeApplicationMethodEntry: the entries of code table IntakeApplicationMethod.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class IntakeApplicationMethodEntry extends CodeTableItemIdentifier {

  public static final String TABLENAME = "IntakeApplicationMethod";

  public static final IntakeApplicationMethodEntry ONLINE =
    new IntakeApplicationMethodEntry("IAM1");

  private IntakeApplicationMethodEntry(final String code) {
    super(TABLENAME, code);
  }

  public static IntakeApplicationMethodEntry get(final String code) {
    return get(IntakeApplicationMethodEntry.class, code);
  }
}
