// Stands in for the platform's IntakeProgramApplicationStatusEntry: the entries of code table IntakeProgramApplicationStatus.
package norvora.workspaceservices.codetable.impl;

import norvora.workspaceservices.codetable.IntakeProgramApplicationStatus;
import norvora.util.type.CodeTableItemIdentifier;

public final class IntakeProgramApplicationStatusEntry extends CodeTableItemIdentifier {

  public static final IntakeProgramApplicationStatusEntry PENDING =
    new IntakeProgramApplicationStatusEntry(IntakeProgramApplicationStatus.PENDING);

  public static final IntakeProgramApplicationStatusEntry AUTHORIZATIONINPROGRESS =
    new IntakeProgramApplicationStatusEntry(IntakeProgramApplicationStatus.AUTHORIZATIONINPROGRESS);

  public static final IntakeProgramApplicationStatusEntry AUTHORIZATIONFAILED =
    new IntakeProgramApplicationStatusEntry(IntakeProgramApplicationStatus.AUTHORIZATIONFAILED);

  public static final IntakeProgramApplicationStatusEntry APPROVED =
    new IntakeProgramApplicationStatusEntry(IntakeProgramApplicationStatus.APPROVED);

  public static final IntakeProgramApplicationStatusEntry DENIED =
    new IntakeProgramApplicationStatusEntry(IntakeProgramApplicationStatus.DENIED);

  public static final IntakeProgramApplicationStatusEntry WITHDRAWN =
    new IntakeProgramApplicationStatusEntry(IntakeProgramApplicationStatus.WITHDRAWN);

  private IntakeProgramApplicationStatusEntry(final String code) {
    super(IntakeProgramApplicationStatus.TABLENAME, code);
  }

  public static IntakeProgramApplicationStatusEntry get(final String code) {
    return get(IntakeProgramApplicationStatusEntry.class, code);
  }
}
