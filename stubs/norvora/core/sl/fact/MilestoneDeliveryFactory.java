// Stands in for the platform's MilestoneDeliveryFactory: creates, reads and modifies the rows of table MilestoneDelivery.
package norvora.core.sl.fact;

import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.intf.MilestoneDelivery;
import norvora.core.sl.struct.MilestoneDeliveryDetailsList;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.core.sl.struct.ReadMilestoneDeliveryDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

public final class MilestoneDeliveryFactory {

  private static final Class<?> kDtls = norvora.core.sl.entity.struct.MilestoneDeliveryDtls.class;

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, kDtls, DataAccess.kNoArg2Class, "insert", "MilestoneDelivery",
    "insert", false, null, true, false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    kDtls, MilestoneDeliveryKey.class, DataAccess.kNoArg2Class, "read", "MilestoneDelivery",
    "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    kDtls, MilestoneDeliveryKey.class, kDtls, "modify", "MilestoneDelivery", "modify", false,
    null, true, false));

  private static final DataAccess searchByCaseID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(kDtls, CaseHeaderKey.class, DataAccess.kNoArg2Class, "readmulti",
      "MilestoneDelivery", "searchByCaseID", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private MilestoneDeliveryFactory() {
  }

  public static MilestoneDelivery newInstance() {
    return new Impl();
  }

  private static final class Impl implements MilestoneDelivery {

    @Override
    public MilestoneDeliveryKey create(final MilestoneDeliveryDtls details)
      throws AppException, InformationalException {
      details.dtls.milestoneDeliveryID = UniqueIDFactory.newInstance().getNextID();
      insert$da.execute(null, details.dtls);
      final MilestoneDeliveryKey key = new MilestoneDeliveryKey();
      key.milestoneDeliveryID = details.dtls.milestoneDeliveryID;
      return key;
    }

    /** Writes the details over the row of their milestoneDeliveryID, at their version. */
    @Override
    public void modify(final MilestoneDeliveryDtls details)
      throws AppException, InformationalException {
      final MilestoneDeliveryKey key = new MilestoneDeliveryKey();
      key.milestoneDeliveryID = details.dtls.milestoneDeliveryID;
      // Who created the timer is not part of a change.
      details.dtls.createdBySystem = read(key).readDetails.createdBySystem;
      modify$da.execute(null, key, details.dtls);
    }

    @Override
    public ReadMilestoneDeliveryDetails read(final MilestoneDeliveryKey key) {
      final ReadMilestoneDeliveryDetails result = new ReadMilestoneDeliveryDetails();
      result.readDetails =
        (norvora.core.sl.entity.struct.MilestoneDeliveryDtls) read$da.execute(null, key, false);
      return result;
    }

    @Override
    public MilestoneDeliveryDetailsList listAllMilestoneDeliveries(final CaseHeaderKey key) {
      final MilestoneDeliveryDetailsList result = new MilestoneDeliveryDetailsList();
      searchByCaseID$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtlsList.dtls, false), false);
      return result;
    }
  }
}
