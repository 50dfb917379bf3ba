/*
 * Repeats the client name, request details and date of ProgramWithdrawalDetails rather than
 * inheriting them. It adds the client and request method lists, a username and
 * programWithdrawnOnlineInd.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramWithdrawalReadDetails implements DeepCloneable {

  public String clientFullName = "";

  public ProgramWithdrawalClientsAndRequestMethodList details = new ProgramWithdrawalClientsAndRequestMethodList();

  public WithdrawalRequestDetails dtls = new WithdrawalRequestDetails();

  public boolean programWithdrawnOnlineInd = false;

  public String username = "";

  public Date withdrawalDate = Date.kZeroDate;
}
