// Stands in for the platform's ProductDeliveryPatternInfoFactory: the ProductDeliveryPatternInfo entity, whose rows (the delivery method of a pattern from a date on) are kept in table ProductDeliveryPatternInfo.
package norvora.core.fact;

import norvora.core.intf.ProductDeliveryPatternInfo;
import norvora.core.struct.DeliverMethodIDDtls;
import norvora.core.struct.PDPIByProdDelPatIDAndFromDateKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;

public final class ProductDeliveryPatternInfoFactory {

  /** The row of the pattern with the latest from date that is not after today. */
  private static final DataAccess readCurrentDeliveryMethodByProdDelPatID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(DeliverMethodIDDtls.class,
      PDPIByProdDelPatIDAndFromDateKey.class, DataAccess.kNoArg2Class, "ns",
      "ProductDeliveryPatternInfo", "readCurrentDeliveryMethodByProdDelPatID", false,
      "SELECT deliveryMethodID INTO :deliveryMethodID FROM ProductDeliveryPatternInfo"
        + " WHERE productDeliveryPatternID = :productDeliveryPatternID"
        + " AND (fromDate IS NULL OR fromDate <= CURRENT_DATE)"
        + " ORDER BY fromDate DESC NULLS LAST LIMIT 1"));

  private ProductDeliveryPatternInfoFactory() {
  }

  public static ProductDeliveryPatternInfo newInstance() {
    return new Impl();
  }

  private static final class Impl implements ProductDeliveryPatternInfo {

    @Override
    public DeliverMethodIDDtls readCurrentDeliveryMethodByProdDelPatID(
      final PDPIByProdDelPatIDAndFromDateKey key) throws AppException {
      return (DeliverMethodIDDtls) readCurrentDeliveryMethodByProdDelPatID$da.execute(null, key);
    }
  }
}
