/*
 * One row of ProgramWithdrawalList: the request ID and withdrawal date, the reason, request method
 * and requester name as strings, and an editProgramWithdrawalURL string.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramWithdrawalListDetails implements DeepCloneable {

  public String editProgramWithdrawalURL = "";

  public String requestMethod = "";

  public String requestedByFullName = "";

  public Date withdrawalDate = Date.kZeroDate;

  public String withdrawalReason = "";

  public long withdrawalRequestID = 0L;
}
