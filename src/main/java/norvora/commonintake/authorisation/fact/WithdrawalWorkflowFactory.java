package norvora.commonintake.authorisation.fact;

import norvora.commonintake.authorisation.impl.WithdrawalWorkflow;
import norvora.util.internal.ProcessFactory;

/**
 * The private constructor means instances come only from newInstance, and final stops any
 * subclass.
 */
public final class WithdrawalWorkflowFactory extends WithdrawalWorkflow {

  // ___________________________________________________________________________
  /**
   * Constructor for the class.
   */
  private WithdrawalWorkflowFactory() {
    super();

  }

  // ___________________________________________________________________________
  /**
   * Creates an instance of the class.
   *
   * @return The registered instance, or a new one if none is registered.
   */
  public static norvora.commonintake.authorisation.intf.WithdrawalWorkflow newInstance() {
    norvora.commonintake.authorisation.intf.WithdrawalWorkflow result =
      (norvora.commonintake.authorisation.intf.WithdrawalWorkflow) ProcessFactory
        .getInstance(norvora.commonintake.authorisation.intf.WithdrawalWorkflow.class);

    // Null means nothing is registered for the interface yet, so a factory instance is created.
    if (result == null) {

      // The value useInstance returns is what callers receive, not the new object itself.
      result = (norvora.commonintake.authorisation.intf.WithdrawalWorkflow) ProcessFactory
        .useInstance(new WithdrawalWorkflowFactory());
    }

    return result;
  }
}
