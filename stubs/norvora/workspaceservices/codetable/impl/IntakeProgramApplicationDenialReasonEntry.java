// Stands in for the platform's IntakeProgramApplicationDenialReasonEntry: the entries of code table IntakeProgramApplicationDenialReason.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class IntakeProgramApplicationDenialReasonEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "IntakeProgramApplicationDenialReason";

  public static final IntakeProgramApplicationDenialReasonEntry NOT_SPECIFIED =
    new IntakeProgramApplicationDenialReasonEntry("");

  private IntakeProgramApplicationDenialReasonEntry(final String code) {
    super(TABLENAME, code);
  }

  public static IntakeProgramApplicationDenialReasonEntry get(final String code) {
    return get(IntakeProgramApplicationDenialReasonEntry.class, code);
  }
}
