// Stands in for the platform's ClientMergeFactory: records that a concern role duplicates another as a row of table ConcernRoleDuplicate, and answers from those rows.
package norvora.core.sl.fact;

import norvora.core.facade.struct.ConcernRoleDuplicateDtls;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.intf.ClientMerge;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.Count;
import norvora.core.struct.NorvoraInd;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public final class ClientMergeFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, ConcernRoleDuplicateDtls.class, DataAccess.kNoArg2Class,
    "insert", "ConcernRoleDuplicate", "insert", false, null, false, false));

  private static final DataAccess countByDuplicate$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(Count.class, ConcernRoleKey.class, DataAccess.kNoArg2Class, "ns",
      "ConcernRoleDuplicate", "countByDuplicate", false,
      "SELECT COUNT(*) INTO :numberOfRecords FROM ConcernRoleDuplicate"
        + " WHERE duplicateConcernRoleID = :concernRoleID"));

  private ClientMergeFactory() {
  }

  public static ClientMerge newInstance() {
    return new Impl();
  }

  private static final class Impl implements ClientMerge {

    @Override
    public ConcernRoleDuplicateDtls markDuplicate(final ConcernRoleDuplicateDtls details)
      throws AppException, InformationalException {
      details.concernRoleDuplicateID = UniqueIDFactory.newInstance().getNextID();
      insert$da.execute(null, details);
      return details;
    }

    /** Whether the concern role, which must exist, is marked as the duplicate of another. */
    @Override
    public NorvoraInd isConcernRoleDuplicate(final ConcernRoleKey key)
      throws AppException, InformationalException {
      ConcernRoleFactory.newInstance().read(key);
      final NorvoraInd result = new NorvoraInd();
      result.statusInd = ((Count) countByDuplicate$da.execute(null, key)).numberOfRecords > 0;
      return result;
    }
  }
}
