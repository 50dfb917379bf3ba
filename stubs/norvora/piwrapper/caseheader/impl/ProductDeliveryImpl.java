// Stands in for the platform's ProductDeliveryImpl: a product delivery over its ProductDelivery row, its case header getters from the CaseHeader row.
package norvora.piwrapper.caseheader.impl;

import norvora.core.struct.ProductDeliveryDtls;

class ProductDeliveryImpl extends CaseHeaderImpl<ProductDeliveryDtls> implements ProductDelivery {

  /** A product is the configuration of its deliveries: the configuration ID is the product's. */
  @Override
  public Long getAdminConfigurationID() {
    return getDtls().productID;
  }

  @Override
  public CaseHeader getParentCase() {
    return caseHeaderDAO.get(getCaseHeaderDtls().integratedCaseID);
  }
}
