package norvora.commonintake.authorisation.impl;

import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This class should be used as a template for a custom rule set to check if an
 * existing Product Delivery should be reused when authorising an application.
 *
 */
public class ProductDeliveryReuseStrategyImpl implements ProductDeliveryReuseStrategy {

  /**
   * Default strategy: no existing product delivery is reused.
   *
   * Returns:
   * null - when there is no product delivery to reuse.
   * ProductDelivery - when there is an existing product delivery and it should be reused.
   */
  @Override
  public ProductDelivery getProductDelivery(long caseID)
    throws AppException, InformationalException {

    // Always returning null means no existing product delivery is ever reused; a custom strategy
    // replaces this to return one for the case.
    return null;
  }

}
