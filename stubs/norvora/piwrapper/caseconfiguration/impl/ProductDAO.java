// Stands in for the platform's ProductDAO: reads products by ID.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ProductDAOImpl.class)
public interface ProductDAO extends StandardDAO<Product> {
}
