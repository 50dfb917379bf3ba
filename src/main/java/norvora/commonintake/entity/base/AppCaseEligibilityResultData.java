package norvora.commonintake.entity.base;

import norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDataKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access base for the AppCaseEligibilityResultData entity.
 * <BR>
 * For use by implementing classes
 */
public abstract class AppCaseEligibilityResultData
  implements
    norvora.commonintake.entity.intf.AppCaseEligibilityResultData {

  // ___________________________________________________________________________
  private static final DataAccess insert$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        AppCaseEligibilityResultDataDtls.class, DataAccess.kNoArg2Class,
        "insert", "AppCaseEligibilityResultData", "insert",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.AppCaseEligibilityResultData.insert",
            false),
        null, true, "appCaseEligibilityResultDataID",
        "",
        false));

  // ___________________________________________________________________________
  /**
   * Inserts one AppCaseEligibilityResultData instance.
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
  public void insert(final AppCaseEligibilityResultDataDtls details)
    throws AppException, InformationalException {
    // This class defines only insert and read, so rows written here cannot be changed or listed
    // through it. The null argument fills the not-found slot that the read overloads use for a
    // NotFoundIndicator. Audit settings for both data access objects were read from configuration
    // once, when the class was loaded.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess read$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(AppCaseEligibilityResultDataDtls.class,
        AppCaseEligibilityResultDataKey.class, DataAccess.kNoArg2Class, "read",
        "AppCaseEligibilityResultData", "read",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.AppCaseEligibilityResultData.read",
            false),
        null, false));

  // ___________________________________________________________________________
  /**
   * Reads one AppCaseEligibilityResultData instance. If the referenced instance
   * does not exist, an error is thrown. Use the non-error throwing variants of
   * this method if you wish to handle this scenario yourself.
   *
   * @param key
   * AppCaseEligibilityResultData primary key
   *
   * @param forUpdate
   * Boolean flag to indicate if this is going to be an update
   *
   * @return AppCaseEligibilityResultData
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public AppCaseEligibilityResultDataDtls read(
    final AppCaseEligibilityResultDataKey key, final boolean forUpdate)
    throws AppException, InformationalException {
    // The cast depends on read$da declaring AppCaseEligibilityResultDataDtls as its result class.
    // The two must change together, or a ClassCastException follows at run time.
    final AppCaseEligibilityResultDataDtls result =
      (AppCaseEligibilityResultDataDtls) read$da.execute(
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
   *
   * @param key AppCaseEligibilityResultData primary key
   * @param forUpdate Boolean flag to indicate if this is going to be an update
   * @return AppCaseEligibilityResultData
   */
  @Override
  public AppCaseEligibilityResultDataDtls read(
    final NotFoundIndicator nfIndicator,
    final AppCaseEligibilityResultDataKey key, final boolean forUpdate)
    throws AppException, InformationalException {
    // A missing row is reported through nfIndicator instead of an exception. Check the indicator
    // before using the returned details.
    final AppCaseEligibilityResultDataDtls result =
      (AppCaseEligibilityResultDataDtls) read$da.execute(nfIndicator,
        key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Reads one AppCaseEligibilityResultData instance without taking it for
   * update. If the referenced instance does not exist, an error is thrown.
   *
   * @param key
   * AppCaseEligibilityResultData primary key
   *
   * @return AppCaseEligibilityResultData
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public AppCaseEligibilityResultDataDtls read(
    final AppCaseEligibilityResultDataKey key)
    throws AppException, InformationalException {
    // This shares read$da with the other overloads; only forUpdate, fixed at false, differs.
    final AppCaseEligibilityResultDataDtls result =
      (AppCaseEligibilityResultDataDtls) read$da.execute(null, key, false);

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
   * @param key AppCaseEligibilityResultData primary key
   * @return AppCaseEligibilityResultData
   */
  @Override
  public AppCaseEligibilityResultDataDtls read(
    final NotFoundIndicator nfIndicator,
    final AppCaseEligibilityResultDataKey key)
    throws AppException, InformationalException {

    // No lock is taken, and a missing row is signalled through nfIndicator. The caller must handle
    // both outcomes.
    final AppCaseEligibilityResultDataDtls result =
      (AppCaseEligibilityResultDataDtls) read$da.execute(nfIndicator,
        key, false);

    return result;
  }
}
