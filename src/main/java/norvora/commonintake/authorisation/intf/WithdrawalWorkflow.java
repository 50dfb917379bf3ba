package norvora.commonintake.authorisation.intf;

import norvora.commonintake.authorisation.struct.WithdrawalResult;
import norvora.commonintake.authorisation.struct.WithdrawalWorkflowRequest;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The business workflow processing associated with withdrawal.
 */

@jakarta.annotation.Generated("GenerateInterface")
@BizInterface(BizInterfaceType.PROCESS)
public interface WithdrawalWorkflow {

  /**
   * Invokes the workflow processing for a withdrawal request.
   *
   * @param withdrawalWorkFlowreq
   * the withdrawal request details
   *
   * @return the result of the withdrawal
   *
   * @throws AppException
   * Generic exception thrown by the application.
   * @throws InformationalException
   */
  public WithdrawalResult withdraw(
    final WithdrawalWorkflowRequest withdrawalWorkFlowreq)
    throws AppException, InformationalException;

}
