package norvora.commonintake.authorisation.base;

/**
 * Implementation of Withdrawal Workflow BPO.
 */
public abstract class WithdrawalWorkflow implements
  norvora.commonintake.authorisation.intf.WithdrawalWorkflow {
}
