// Stands in for the platform's ProductDeliveryDAO: reads product delivery cases by case ID.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ProductDeliveryDAOImpl.class)
public interface ProductDeliveryDAO extends StandardDAO<ProductDelivery> {
}
