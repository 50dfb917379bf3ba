// Stands in for the platform's struct ProductDeliveryApprovalKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDeliveryApprovalKey implements DeepCloneable {

  public long caseApprovalID = 0L;

  public long caseID = 0L;
}
