// Stands in for the platform's ProductDAOImpl: products over the Product rows of the administration seed data.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.Singleton;

import norvora.core.struct.ProductDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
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
      final NorvoraValueList<ProductDtls> rows = new NorvoraValueList<>(ProductDtls.class);
      DataAccessFactory.newInstance(new DatabaseMetaData(ProductDtls.class, ProductDtls.class,
        DataAccess.kNoArg2Class, "readmulti", "Product", "search", false,
        DataAccess.kNoOrderClause, where)).execute(null, key,
          new StandardReadmultiOperation<>(Integer.MAX_VALUE, rows, false), false);
      return rows;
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
