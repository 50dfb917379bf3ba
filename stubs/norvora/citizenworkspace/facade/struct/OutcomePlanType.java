// Stands in for the platform's struct OutcomePlanType: its fields, as the module reads and sets them.
package norvora.citizenworkspace.facade.struct;

import norvora.util.type.DeepCloneable;

public class OutcomePlanType implements DeepCloneable {

  public long outcomePlanAdminID = 0L;

  public String outcomePlanName = "";
}
