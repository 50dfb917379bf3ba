// Stands in for the platform's ProductFactory: the Product entity, whose rows are kept in table Product.
package norvora.core.fact;

import norvora.core.intf.Product;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class ProductFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    ProductDtls.class, ProductKey.class, DataAccess.kNoArg2Class, "read", "Product", "read",
    false, null, false));

  private ProductFactory() {
  }

  public static Product newInstance() {
    return new Impl();
  }

  private static final class Impl implements Product {

    @Override
    public ProductDtls read(final ProductKey key) {
      return (ProductDtls) read$da.execute(null, key, false);
    }
  }
}
