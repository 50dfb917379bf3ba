// Stands in for the platform's struct WithdrawalRequestKey: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class WithdrawalRequestKey implements DeepCloneable {

  public long withdrawalRequestID = 0L;
}
