/*
 * Adds a clientFullName and a withdrawalDate to a nested WithdrawalRequestDetails that each
 * instance creates.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramWithdrawalDetails implements DeepCloneable {

  public String clientFullName = "";

  public WithdrawalRequestDetails dtls = new WithdrawalRequestDetails();

  public Date withdrawalDate = Date.kZeroDate;
}
