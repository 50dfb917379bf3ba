// Stands in for the platform's MilestoneWaiverApprovalCheckFactory: the MilestoneWaiverApprovalCheck entity, the organisation units whose lead users approve a user's milestone waivers, whose rows are kept in table MilestoneWaiverApprovalCheck.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.MilestoneWaiverApprovalCheck;
import norvora.core.sl.entity.struct.MilestoneWaiverAppUserID;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalCheckDtls;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalCheckDtlsList;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.resources.Configuration;

public final class MilestoneWaiverApprovalCheckFactory {

  private static final DataAccess searchByUserName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(MilestoneWaiverApprovalCheckDtls.class, MilestoneWaiverAppUserID.class,
      DataAccess.kNoArg2Class, "readmulti", "MilestoneWaiverApprovalCheck", "searchByUserName",
      false, DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  private MilestoneWaiverApprovalCheckFactory() {
  }

  public static MilestoneWaiverApprovalCheck newInstance() {
    return new Impl();
  }

  private static final class Impl implements MilestoneWaiverApprovalCheck {

    @Override
    public MilestoneWaiverApprovalCheckDtlsList searchByUserName(
      final MilestoneWaiverAppUserID key) {
      final MilestoneWaiverApprovalCheckDtlsList result =
        new MilestoneWaiverApprovalCheckDtlsList();
      searchByUserName$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
      return result;
    }
  }
}
