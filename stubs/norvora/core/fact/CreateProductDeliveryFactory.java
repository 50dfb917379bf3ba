// Stands in for the platform's CreateProductDeliveryFactory: registers a product delivery (its CaseHeader and ProductDelivery rows, status, owner and primary client) and lists the providers of a product from table ProductProvider.
package norvora.core.fact;

import norvora.codetable.CASETYPECODE;
import norvora.core.intf.CreateProductDelivery;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.GetProductProviderDetailsResult;
import norvora.core.struct.GetProductProviderKey;
import norvora.core.struct.ProductDeliveryDtls;
import norvora.core.struct.ProductProviderDetails;
import norvora.core.struct.ProductProviderDtls;
import norvora.core.struct.RegisterProductDeliveryDetails;
import norvora.core.struct.RegisterProductDeliveryKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

public final class CreateProductDeliveryFactory {

  private static final DataAccess insertProductDelivery$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, ProductDeliveryDtls.class,
      DataAccess.kNoArg2Class, "insert", "ProductDelivery", "insert", false, null, false, false));

  private static final DataAccess searchProviders$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProductProviderDtls.class, GetProductProviderKey.class,
      DataAccess.kNoArg2Class, "readmulti", "ProductProvider", "searchByProductID", false,
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  private CreateProductDeliveryFactory() {
  }

  public static CreateProductDelivery newInstance() {
    return new Impl();
  }

  private static final class Impl implements CreateProductDelivery {

    /** The product delivery of the client, under the integrated case that the details name. */
    @Override
    public RegisterProductDeliveryDetails registerProductDelivery(
      final RegisterProductDeliveryKey key, final RegisterProductDeliveryDetails details)
      throws AppException, InformationalException {
      final CaseHeaderDtls header = new CaseHeaderDtls();
      header.caseTypeCode = CASETYPECODE.PRODUCTDELIVERY;
      header.integratedCaseID =
        details.integratedCaseInd ? details.integratedCaseID : key.integratedCaseID;
      header.startDate = key.receivedDate;
      final ProductDeliveryDtls productDelivery = new ProductDeliveryDtls();
      productDelivery.assign(key);
      productDelivery.recipConcernRoleID = key.clientID;
      productDelivery.caseID = CaseHeaderFactory.registerCase(header, key.clientID);
      insertProductDelivery$da.execute(null, productDelivery);
      final RegisterProductDeliveryDetails result = new RegisterProductDeliveryDetails();
      result.assign(details);
      result.caseID = productDelivery.caseID;
      return result;
    }

    @Override
    public GetProductProviderDetailsResult getProductProviderDetails(
      final GetProductProviderKey key) {
      final NorvoraValueList<ProductProviderDtls> providers =
        new NorvoraValueList<>(ProductProviderDtls.class);
      searchProviders$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), providers, false), false);
      final GetProductProviderDetailsResult result = new GetProductProviderDetailsResult();
      for (final ProductProviderDtls provider : providers) {
        final ProductProviderDetails details = new ProductProviderDetails();
        details.assign(provider);
        result.productProvidersDetailsList.dtls.add(details);
      }
      return result;
    }
  }
}
