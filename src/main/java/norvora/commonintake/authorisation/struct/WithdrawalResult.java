/*
 * Pairs a withdrawalRequestID with its status, which is kept as a plain string.
 */
package norvora.commonintake.authorisation.struct;

import norvora.util.type.DeepCloneable;

public class WithdrawalResult implements DeepCloneable {

  public long withdrawalRequestID = 0L;

  public String withdrawalRequestStatus = "";
}
