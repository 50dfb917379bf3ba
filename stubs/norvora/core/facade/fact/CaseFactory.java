// Stands in for the platform's CaseFactory (facade): describes a case by its product, from tables CaseHeader, ProductDelivery and Product.
package norvora.core.facade.fact;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.PRODUCTCATEGORY;
import norvora.codetable.PRODUCTNAME;
import norvora.core.facade.intf.Case;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ProductFactory;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

public final class CaseFactory {

  private CaseFactory() {
  }

  public static Case newInstance() {
    return new Impl();
  }

  private static final class Impl implements Case {

    /**
     * A product delivery is described by the description of its product's name, an integrated case
     * by its type; any other case by the description of its case type.
     */
    @Override
    public ProductTypeDescription determineProductTypeDescription(final CaseIDAndTypeKey key)
      throws AppException, InformationalException {
      final ProductTypeDescription result = new ProductTypeDescription();
      if (CASETYPECODE.PRODUCTDELIVERY.equals(key.caseTypeCode)) {
        final ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();
        productDeliveryKey.caseID = key.caseID;
        final ProductKey productKey = new ProductKey();
        productKey.productID = norvora.core.fact.ProductDeliveryFactory.newInstance()
          .read(productDeliveryKey).productID;
        result.productTypeDescription = CodeTable.getOneItem(PRODUCTNAME.TABLENAME,
          ProductFactory.newInstance().read(productKey).name);
      } else if (CASETYPECODE.INTEGRATEDCASE.equals(key.caseTypeCode)) {
        final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
        caseHeaderKey.caseID = key.caseID;
        final CaseHeaderDtls header = CaseHeaderFactory.newInstance().read(caseHeaderKey);
        result.productTypeDescription =
          CodeTable.getOneItem(PRODUCTCATEGORY.TABLENAME, header.integratedCaseType);
      } else {
        result.productTypeDescription =
          CodeTable.getOneItem(CASETYPECODE.TABLENAME, key.caseTypeCode);
      }
      return result;
    }
  }
}
