// Stands in for the platform's ProductDeliveryDAOImpl: product deliveries over the ProductDelivery rows that the core processes store.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.Singleton;

import norvora.core.struct.ProductDeliveryDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ProductDeliveryDAOImpl extends StandardDAOImpl<ProductDelivery, ProductDeliveryDtls>
  implements ProductDeliveryDAO {

  ProductDeliveryDAOImpl() {
    super(new Adapter(), ProductDelivery.class);
  }

  /** Reads ProductDelivery rows; the core processes write them. */
  static final class Adapter implements EntityAdapter<Long, ProductDeliveryDtls> {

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

    @Override
    public ProductDeliveryDtls read(final Long key, final boolean forUpdate) {
      final ProductDeliveryDtls dtls = newDetails();
      dtls.caseID = key;
      final NorvoraValueList<ProductDeliveryDtls> rows = search("caseID = :caseID", dtls);
      if (rows.isEmpty()) {
        throw new RecordNotFoundException("ProductDelivery");
      }
      return rows.get(0);
    }

    /** The rows that a where clause picks, its :names bound from the fields of key. */
    NorvoraValueList<ProductDeliveryDtls> search(final String where,
      final ProductDeliveryDtls key) {
      return DynamicDataAccess.search(ProductDeliveryDtls.class, "ProductDelivery", where, key);
    }

    @Override
    public void insert(final ProductDeliveryDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyNoLock(final ProductDeliveryDtls dtls) {
      throw new UnimplementedException();
    }

    @Override
    public void modifyWithOptimisticLock(final ProductDeliveryDtls dtls, final int oldVersionNo) {
      throw new UnimplementedException();
    }

    @Override
    public void remove(final Long key) {
      throw new UnimplementedException();
    }
  }
}
