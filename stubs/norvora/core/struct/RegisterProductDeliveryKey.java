// Stands in for the platform's struct RegisterProductDeliveryKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class RegisterProductDeliveryKey implements DeepCloneable {

  public long clientID = 0L;

  public String currencyType = "";

  public long integratedCaseID = 0L;

  public long productDeliveryPatternID = 0L;

  public long productID = 0L;

  public long productProviderID = 0L;

  public long providerLocationID = 0L;

  public Date receivedDate = Date.kZeroDate;

  public long relatedCaseID = 0L;
}
