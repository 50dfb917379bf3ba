// Stands in for the platform's WithdrawalRequestReasonEntry: the entries of code table WithdrawalRequestReason.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class WithdrawalRequestReasonEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "WithdrawalRequestReason";

  private WithdrawalRequestReasonEntry(final String code) {
    super(TABLENAME, code);
  }

  public static WithdrawalRequestReasonEntry get(final String code) {
    return get(WithdrawalRequestReasonEntry.class, code);
  }
}
