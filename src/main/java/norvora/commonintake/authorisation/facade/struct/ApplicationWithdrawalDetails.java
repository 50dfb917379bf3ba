/*
 * Carries the withdrawals of one intake program application, together with its
 * intakeProgramVersionNo and an applicationWithdrawalInd flag.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationWithdrawalDetails implements DeepCloneable {

  public boolean applicationWithdrawalInd = false;

  public long intakeProgramApplicationID = 0L;

  public int intakeProgramVersionNo = 0;

  public ProgramWithdrawalList withdrawalsList = new ProgramWithdrawalList();
}
