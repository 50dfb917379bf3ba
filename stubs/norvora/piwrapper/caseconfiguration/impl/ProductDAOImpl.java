// Stands in for the platform's ProductDAOImpl: products over the Product rows of the administration seed data.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.Singleton;

import norvora.core.struct.ProductDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ProductDAOImpl extends StandardDAOImpl<Product, ProductDtls> implements ProductDAO {

  ProductDAOImpl() {
    super(new Adapter(), Product.class);
  }

  /** Reads Product rows, which the administration seed data writes. */
  static final class Adapter implements EntityAdapter<Long, ProductDtls> {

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

    @Override
    public ProductDtls read(final Long key, final boolean forUpdate) {
      final ProductDtls dtls = newDetails();
      dtls.productID = key;
      final NorvoraValueList<ProductDtls> rows = search("productID = :productID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("Product");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<ProductDtls> search(final String where, final ProductDtls key) {
      return DynamicDataAccess.search(ProductDtls.class, "Product", where, key);
    }

    @Override
    public void insert(final ProductDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final ProductDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final ProductDtls dtls, final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
