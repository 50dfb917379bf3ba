// Stands in for the platform's IntakeApplicationStatusEntry: the entries of code table IntakeApplicationStatus.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class IntakeApplicationStatusEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "IntakeApplicationStatus";

  public static final IntakeApplicationStatusEntry PENDING =
    new IntakeApplicationStatusEntry("IAS1");

  public static final IntakeApplicationStatusEntry SUBMITTED =
    new IntakeApplicationStatusEntry("IAS2");

  public static final IntakeApplicationStatusEntry DISPOSED =
    new IntakeApplicationStatusEntry("IAS3");

  private IntakeApplicationStatusEntry(final String code) {
    super(TABLENAME, code);
  }

  public static IntakeApplicationStatusEntry get(final String code) {
    return get(IntakeApplicationStatusEntry.class, code);
  }
}
