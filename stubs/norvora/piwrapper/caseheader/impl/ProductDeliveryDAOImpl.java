// Stands in for the platform's ProductDeliveryDAOImpl: product deliveries over the ProductDelivery rows that the core processes store.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.Singleton;

import norvora.core.struct.ProductDeliveryDtls;
import norvora.util.persistence.ReadOnlyEntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ProductDeliveryDAOImpl extends StandardDAOImpl<ProductDelivery, ProductDeliveryDtls>
  implements ProductDeliveryDAO {

  ProductDeliveryDAOImpl() {
    super(new Adapter(), ProductDelivery.class);
  }

  /** Reads ProductDelivery rows; the core processes write them. */
  static final class Adapter extends ReadOnlyEntityAdapter<ProductDeliveryDtls> {

    Adapter() {
      super(ProductDeliveryDtls.class, "ProductDelivery", "caseID");
    }

    /** The table has no version number. */
    @Override
    public int getVersionNo(final ProductDeliveryDtls dtls) {
      return 0;
    }

    @Override
    public Long getKey(final ProductDeliveryDtls dtls) {
      return dtls.caseID;
    }

    @Override
    public ProductDeliveryDtls newDetails() {
      return new ProductDeliveryDtls();
    }
  }
}
