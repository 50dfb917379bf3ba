// Stands in for the platform's WithdrawalRequestStatusEntry: the entries of code table WithdrawalRequestStatus.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class WithdrawalRequestStatusEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "WithdrawalRequestStatus";

  public static final WithdrawalRequestStatusEntry PENDING =
    new WithdrawalRequestStatusEntry("WRS1");

  public static final WithdrawalRequestStatusEntry APPROVED =
    new WithdrawalRequestStatusEntry("WRS2");

  private WithdrawalRequestStatusEntry(final String code) {
    super(TABLENAME, code);
  }

  public static WithdrawalRequestStatusEntry get(final String code) {
    return get(WithdrawalRequestStatusEntry.class, code);
  }
}
