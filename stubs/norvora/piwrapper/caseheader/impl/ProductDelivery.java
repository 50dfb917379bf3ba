// Stands in for the platform's ProductDelivery: a product delivery case, its CaseHeader row with its ProductDelivery row.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(ProductDeliveryImpl.class)
public interface ProductDelivery extends CaseHeader {

  /** The integrated case that the product delivery belongs to. */
  CaseHeader getParentCase();
}
