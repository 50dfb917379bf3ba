// Stands in for the platform's ProductImpl: a product over its Product row.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.codetable.PRODUCTNAME;
import norvora.core.struct.ProductDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.CodeTableItemIdentifier;

class ProductImpl extends SingleTableEntityImpl<ProductDtls> implements Product {

  @Override
  public CodeTableItemIdentifier getName() {
    return new CodeTableItemIdentifier(PRODUCTNAME.TABLENAME, getDtls().name);
  }
}
