// Stands in for the platform's ProductDAOImpl: products over the Product rows of the administration seed data.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.Singleton;

import norvora.core.struct.ProductDtls;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ProductDAOImpl extends StandardDAOImpl<Product, ProductDtls> implements ProductDAO {

  ProductDAOImpl() {
    super(new Adapter(), Product.class);
  }

  /** Reads Product rows, which the administration seed data writes. */
  static final class Adapter extends ReadOnlyEntityAdapter<ProductDtls> {

    Adapter() {
      super(ProductDtls.class, "Product", "productID");
    }

    /** The table has no version number. */
    @Override
    public int getVersionNo(final ProductDtls dtls) {
      return 0;
    }

    @Override
    public Long getKey(final ProductDtls dtls) {
      return dtls.productID;
    }

    @Override
    public ProductDtls newDetails() {
      return new ProductDtls();
    }
  }
}
