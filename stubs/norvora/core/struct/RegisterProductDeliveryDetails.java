// Stands in for the platform's struct RegisterProductDeliveryDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class RegisterProductDeliveryDetails implements DeepCloneable {

  public long caseID = 0L;

  public long integratedCaseID = 0L;

  public boolean integratedCaseInd = false;
}
