package norvora.commonintake.entity.base;

import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtlsList;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultKey;
import norvora.commonintake.entity.struct.SearchByCaseIDKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access base for the AppCaseEligibilityResult entity.
 * <BR>
 * For use by implementing classes
 */
public abstract class AppCaseEligibilityResult
  implements
    norvora.commonintake.entity.intf.AppCaseEligibilityResult {

  // ___________________________________________________________________________
  private static final DataAccess insert$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        AppCaseEligibilityResultDtls.class, DataAccess.kNoArg2Class, "insert",
        "AppCaseEligibilityResult", "insert",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.AppCaseEligibilityResult.insert",
            false),
        null, true, "appCaseEligibilityResultID",
        "",
        false));

  // ___________________________________________________________________________
  /**
   * Inserts one AppCaseEligibilityResult instance.
   *
   * @param details
   * Details of the entity to be created.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public void insert(final AppCaseEligibilityResultDtls details)
    throws AppException, InformationalException {
    // The null first argument fills the not-found slot that the read overloads use for a
    // NotFoundIndicator; insert has no indicator to pass. The audit flag inside insert$da was read
    // from configuration once, when this class was loaded, so later changes to that property do
    // not reach it.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess modify$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(AppCaseEligibilityResultDtls.class,
        AppCaseEligibilityResultKey.class, AppCaseEligibilityResultDtls.class,
        "modify", "AppCaseEligibilityResult", "modify",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.AppCaseEligibilityResult.modify",
            false),
        null, true, false));

  // ___________________________________________________________________________
  /**
   * Modifies an existing AppCaseEligibilityResult instance.
   *
   * @param key
   * AppCaseEligibilityResult key for this instance
   *
   * @param details
   * Details of the entity to be modified. The "key fields" in this structure
   * must match their counterpart in the "key" parameter to this method
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public void modify(final AppCaseEligibilityResultKey key,
    final AppCaseEligibilityResultDtls details)
    throws AppException, InformationalException {
    // The key and the details are passed separately. Nothing here checks that the key fields in
    // details equal those in key, so callers must keep them the same, as the method comment
    // requires.
    modify$da.execute(null, key, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess read$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(AppCaseEligibilityResultDtls.class,
        AppCaseEligibilityResultKey.class, DataAccess.kNoArg2Class, "read",
        "AppCaseEligibilityResult", "read",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.AppCaseEligibilityResult.read",
            false),
        null, false));

  // ___________________________________________________________________________
  /**
   * Reads one AppCaseEligibilityResult instance. If the referenced instance
   * does not exist, an error is thrown. Use the non-error throwing variants of
   * this method if you wish to handle this scenario yourself.
   *
   * @param key
   * AppCaseEligibilityResult primary key
   *
   * @param forUpdate
   * Boolean flag to indicate if this is going to be an update
   *
   * @return AppCaseEligibilityResult
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public AppCaseEligibilityResultDtls read(final AppCaseEligibilityResultKey key,
    final boolean forUpdate) throws AppException, InformationalException {
    // The cast relies on read$da being built with AppCaseEligibilityResultDtls as its result
    // class. If that metadata changes, the cast fails with a ClassCastException at run time.
    final AppCaseEligibilityResultDtls result =
      (AppCaseEligibilityResultDtls) read$da.execute(
        null, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Version of <code>read</code> method that does not throw
   * <code>RecordNotFoundException</code>.
   *
   * @param nfIndicator If a record not found situation arises, then setting the Exists field of
   *                    this NotFoundIndicator object removes the need for this entity to throw a
   *                    RecordNotFoundException.
   * @param key AppCaseEligibilityResult primary key
   * @param forUpdate Boolean flag to indicate if this is going to be an update
   * @return AppCaseEligibilityResult
   */
  @Override
  public AppCaseEligibilityResultDtls read(final NotFoundIndicator nfIndicator,
    final AppCaseEligibilityResultKey key, final boolean forUpdate)
    throws AppException, InformationalException {
    // Unlike the throwing overload, a missing row is reported through nfIndicator. Callers must
    // check it before trusting the returned details.
    final AppCaseEligibilityResultDtls result =
      (AppCaseEligibilityResultDtls) read$da.execute(nfIndicator,
        key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Reads one AppCaseEligibilityResult instance without taking it for update.
   * If the referenced instance does not exist, an error is thrown.
   *
   * @param key
   * AppCaseEligibilityResult primary key
   *
   * @return AppCaseEligibilityResult
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public AppCaseEligibilityResultDtls read(final AppCaseEligibilityResultKey key)
    throws AppException, InformationalException {
    // This uses the same read$da as the locking overloads, with forUpdate fixed at false. It
    // differs from them only in that flag.
    final AppCaseEligibilityResultDtls result =
      (AppCaseEligibilityResultDtls) read$da.execute(null, key, false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Version of <code>read</code> method that does not throw
   * <code>RecordNotFoundException</code> and does not take the record for
   * update.
   *
   * @param nfIndicator If a record not found situation arises, then setting the Exists field of
   *                    this NotFoundIndicator object removes the need for this entity to throw a
   *                    RecordNotFoundException.
   *
   * @param key AppCaseEligibilityResult primary key
   * @return AppCaseEligibilityResult
   */
  @Override
  public AppCaseEligibilityResultDtls read(final NotFoundIndicator nfIndicator,
    final AppCaseEligibilityResultKey key)
    throws AppException, InformationalException {

    // This combines both relaxations: a missing row is signalled through nfIndicator, and the row
    // is never taken for update.
    final AppCaseEligibilityResultDtls result =
      (AppCaseEligibilityResultDtls) read$da.execute(nfIndicator,
        key, false);

    return result;
  }

  // ___________________________________________________________________________
  private static final DataAccess searchByCaseID$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(AppCaseEligibilityResultDtls.class,
        SearchByCaseIDKey.class, DataAccess.kNoArg2Class, "readmulti",
        "AppCaseEligibilityResult", "searchByCaseID",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.AppCaseEligibilityResult.searchByCaseID",
            false),
        DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));

  // ___________________________________________________________________________
  /**
   * Search operation to read all AppCase Eligibility Result based on caseID.
   *
   * @param key
   * caseID
   *
   * @param rmop
   * Read multi operation for passing in paging parameters and also to
   * generate paging context information.
   *
   * @throws AppException
   * General Exception Signature
   *
   * @throws InformationalException
   * General Exception Signature
   */
  @Override
  public void searchByCaseID(final SearchByCaseIDKey key,
    final ReadmultiOperation<AppCaseEligibilityResultDtls> rmop)
    throws AppException, InformationalException {
    // Paging and size limits come entirely from the caller's rmop. The metadata uses
    // kNoOrderClause, so rows arrive in whatever order the database returns them; sort afterwards
    // if order matters.
    searchByCaseID$da.execute(null, key, rmop, false);

  }

  // ___________________________________________________________________________
  /**
   * Search operation to read all AppCase Eligibility Result based on caseID.
   *
   * @param key
   * caseID
   *
   * @return AppCaseEligibilityResultDtlsList
   *
   * @throws AppException
   * General Exception Signature
   *
   * @throws InformationalException
   * General Exception Signature
   */
  @Override
  public AppCaseEligibilityResultDtlsList searchByCaseID(
    final SearchByCaseIDKey key) throws AppException, InformationalException {
    // A fresh list is created on every call, so rows from earlier calls are never mixed in.
    final AppCaseEligibilityResultDtlsList result =
      new AppCaseEligibilityResultDtlsList();

    // Rows are collected into result.dtls, with the configured read-multi maximum passed as the
    // limit. Callers that need their own paging or more rows should use the ReadmultiOperation
    // overload.
    searchByCaseID$da.execute(null, key,
      new StandardReadmultiOperation<AppCaseEligibilityResultDtls>(
        Configuration.getReadMultiMax(), result.dtls, false),
      false);

    // When no rows match, this is the empty list created above, never null.
    return result;
  }
}
