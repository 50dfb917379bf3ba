package norvora.commonintake.entity.base;

import norvora.commonintake.entity.struct.ProgramReopenInfoDtls;
import norvora.commonintake.entity.struct.ProgramReopenInfoDtlsList;
import norvora.commonintake.entity.struct.ProgramReopenInfoKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 * Abstract implementation class. The base class for an entity encapsulates the
 * default data access methods.
 */
public abstract class ProgramReopenInfo implements norvora.commonintake.entity.intf.ProgramReopenInfo {

  /**
   * The audit flag is read once when the class initialises and defaults to false. A later change
   * to the property is not picked up by this DataAccess.
   */
  private final static DataAccess insert$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass, ProgramReopenInfoDtls.class,
          DataAccess.kNoArg2Class, "insert", "ProgramReopenInfo", "insert",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.commonintake.entity.ProgramReopenInfo.insert",
              false),
          null, true, "programReopenInfoID", "", false));

  /**
   * This method inserts an object in the database.
   *
   * @param details
   * norvora.commonintake.entity.struct.ProgramReopenInfoDtls
   *
   */
  @Override
  public void insert(ProgramReopenInfoDtls details) throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  private final static DataAccess read$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(ProgramReopenInfoDtls.class, ProgramReopenInfoKey.class,
          DataAccess.kNoArg2Class, "read", "ProgramReopenInfo", "read",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.commonintake.entity.ProgramReopenInfo.read",
              false),
          null, false));

  /**
   * The method returns an object from the database matching the specified key.
   *
   * @param key
   * Key object for the record to be read.
   *
   * @param forUpdate
   * When forUpdate is set to true, the matching record is locked for update. If
   * forUpdate is false, then no lock is set.
   *
   * @return A Dtls struct containing the record found.
   *
   */
  @Override
  public ProgramReopenInfoDtls read(ProgramReopenInfoKey key, boolean forUpdate) throws AppException, InformationalException {
    final ProgramReopenInfoDtls result = (ProgramReopenInfoDtls) read$da.execute(null, key , forUpdate);
    return (result);
  }

  /**
   * This is the same read as the overload above, but it passes the caller's NotFoundIndicator
   * instead of null.
   */
  @Override
  public ProgramReopenInfoDtls read(NotFoundIndicator nfIndicator, ProgramReopenInfoKey key, boolean forUpdate)
      throws AppException, InformationalException {
    final ProgramReopenInfoDtls result = (ProgramReopenInfoDtls) read$da.execute(nfIndicator, key , forUpdate);
    return (result);
  }

  /**
   * This overload always reads with forUpdate false, and null stands in for a NotFoundIndicator.
   */
  @Override
  public ProgramReopenInfoDtls read(ProgramReopenInfoKey key) throws AppException, InformationalException {
    final ProgramReopenInfoDtls result = (ProgramReopenInfoDtls) read$da.execute(null, key, false);
    return (result);
  }

  /**
   * The caller's NotFoundIndicator is passed on, with forUpdate fixed at false.
   */
  @Override
  public ProgramReopenInfoDtls read(NotFoundIndicator nfIndicator, ProgramReopenInfoKey key)
      throws AppException, InformationalException {
    final ProgramReopenInfoDtls result = (ProgramReopenInfoDtls) read$da.execute(nfIndicator, key, false);
    return (result);
  }

  /**
   * The modify metadata gives ProgramReopenInfoDtls as both the result type and the second
   * argument type, which matches the details passed to execute.
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(ProgramReopenInfoDtls.class,
      ProgramReopenInfoKey.class, ProgramReopenInfoDtls.class, "modify", "ProgramReopenInfo", "modify",
      Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.entity.ProgramReopenInfo.modify",
          false),
      null, true, false));

  /**
   * The key and details reach the data access layer unchanged, and null takes the place of a
   * NotFoundIndicator.
   */
  @Override
  public void modify(ProgramReopenInfoKey key, ProgramReopenInfoDtls details) throws AppException, InformationalException {
    modify$da.execute(null, key, details);
  }

  // Results are ordered by reopen date.
  private final static DataAccess searchByProgramApplication$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(ProgramReopenInfoDtls.class,
          IntakeProgramApplicationKey.class,
          DataAccess.kNoArg2Class,
          "readmulti",
          "ProgramReopenInfo",
          "searchByProgramApplication",
          Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.commonintake.entity.ProgramReopenInfo.searchByProgramApplication",
              false),
          "reopenDate",
          DataAccess.kNoWhereClause));

  /**
   * This method searches the database for
   * norvora.commonintake.entity.struct.ProgramReopenInfoDtls records matching
   * specified parameters and passes them to the supplied operation.
   *
   * @param key
   * norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey
   *
   * @param rmop
   * A customized data access developer supplied read multiple operation object.
   *
   */
  @Override
  public void searchByProgramApplication(IntakeProgramApplicationKey key,
      ReadmultiOperation<ProgramReopenInfoDtls> rmop) throws AppException, InformationalException {
    // The shared search DataAccess has an order clause of reopenDate, unlike the other searches
    // here, which give none.
    searchByProgramApplication$da.execute(null , key, rmop, false);
  }

  /**
   * This method searches the database for
   * norvora.commonintake.entity.struct.ProgramReopenInfoDtls records matching
   * specified parameters.
   *
   * @param key
   * norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey
   *
   * @return A
   * norvora.commonintake.entity.struct.ProgramReopenInfoDtlsList object matching
   * the specified search criteria.
   *
   */
  @Override
  public ProgramReopenInfoDtlsList searchByProgramApplication(IntakeProgramApplicationKey key) throws AppException, InformationalException {
    // A new list is created on every call and returned even when no rows match.
    final ProgramReopenInfoDtlsList result = new ProgramReopenInfoDtlsList();

    // The collecting operation is given the configured read-multi maximum. It runs through the
    // same reopenDate-ordered search as the operation overload.
    searchByProgramApplication$da.execute(null, key,
        new StandardReadmultiOperation<ProgramReopenInfoDtls>(Configuration.getReadMultiMax(), result.dtls, false),
        false);
    return result;
  }
}
