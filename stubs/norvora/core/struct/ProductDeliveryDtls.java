// Stands in for the platform's struct ProductDeliveryDtls: the columns of table ProductDelivery.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ProductDeliveryDtls implements DeepCloneable {

  public long caseID = 0L;

  public String currencyType = "";

  public long productDeliveryPatternID = 0L;

  public long productID = 0L;

  public long productProviderID = 0L;

  public long providerLocationID = 0L;

  public long recipConcernRoleID = 0L;
}
