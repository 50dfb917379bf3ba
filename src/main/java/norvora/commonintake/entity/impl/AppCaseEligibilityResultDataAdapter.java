package norvora.commonintake.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.fact.AppCaseEligibilityResultDataFactory;
import norvora.commonintake.entity.intf.AppCaseEligibilityResultData;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDataKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Insert only table containing blobs of data stored as Clob/Blob. Data is associated
 * with Eligibility Result table.
 *
 */
@Singleton
public final class AppCaseEligibilityResultDataAdapter
  implements EntityAdapter<Long, norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls> {

  /** maximum length of the creoleRulesData attribute */
  public static final int kMaxLength_creoleRulesData = 1000000;

  /** The actual entity instance */
  private AppCaseEligibilityResultData _wrappedEntity;

  /**
   * @return The wrapped AppCaseEligibilityResultData entity.
   */
  private AppCaseEligibilityResultData getWrappedEntity() {

    // The entity is created lazily on first use and then reused for the life of this adapter.
    if (_wrappedEntity == null) {
      _wrappedEntity = AppCaseEligibilityResultDataFactory.newInstance();
    }

    return _wrappedEntity;
  }

  public AppCaseEligibilityResultDataAdapter() {

  }

  /**
   * Returns the value of version no.
   *
   * @param dtls
   *          The AppCaseEligibilityResultData details.
   * @return The version number of the record to be used for optimistic
   *         locking.
   *
   */
  @Override
  public int getVersionNo(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls dtls) {

    return dtls.versionNo;
  }

  /**
   * Returns the class of the details.
   *
   * @see norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls
   * @return The class of the details.
   */
  public Class<norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls> getDtlsClass() {

    return norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls.class;
  }

  /**
   * Returns the value of app case eligibility result data id.
   *
   * @param dtls
   *          The AppCaseEligibilityResultData details.
   * @return The value of app case eligibility result data id.
   */
  @Override
  public Long getKey(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls dtls) {

    return dtls.appCaseEligibilityResultDataID;
  }

  /**
   * Creates a new AppCaseEligibilityResultData details object with default values.
   *
   * @return The new AppCaseEligibilityResultData details.
   */
  @Override
  public norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls newDetails() {

    return new norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls();
  }

  /**
   * Fetches AppCaseEligibilityResultData details for a given key.
   *
   * @param id:
   *          The key to search on
   * @param forUpdate
   *          Value that specifies whether or not this record is to be fetched
   *          for update.
   * @return The AppCaseEligibilityResultData details.
   */
  @Override
  public norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls read(
    Long id, boolean forUpdate) {

    AppCaseEligibilityResultDataKey key =
      new AppCaseEligibilityResultDataKey();

    key.appCaseEligibilityResultDataID = id;

    try {
      // forUpdate is passed through unchanged to the entity read.
      return getWrappedEntity().read(key, forUpdate);
    } catch (final AppRuntimeException appe) {
      // An AppRuntimeException is rethrown untouched so it is not wrapped again. Any other
      // exception becomes an AppRuntimeException, because this method declares none.
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Inserts AppCaseEligibilityResultData details into the database.
   *
   * @param dtls:
   *          AppCaseEligibilityResultData details struct
   *
   */
  @Override
  public void insert(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls dtls) {

    try {
      // Insert is the only write this adapter allows, since modify and remove both throw.
      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Modification of AppCaseEligibilityResultData records is not supported.
   *
   * @param dtls
   *          AppCaseEligibilityResultData details structure
   * @throws UnimplementedException always.
   */
  @Override
  public void modifyNoLock(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls dtls) {

    // Rows of this entity are written once by insert and are never changed through this adapter.
    throw new UnimplementedException();
  }

  /**
   * Sets the version number and delegates to modifyNoLock, which is not
   * supported for AppCaseEligibilityResultData records.
   *
   * @param dtls
   *          AppCaseEligibilityResultData details structure
   * @param versionNo:
   *          version number of the AppCaseEligibilityResultData
   *
   */
  @Override
  public void modifyWithOptimisticLock(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls dtls,
    int versionNo) {

    // versionNo is set on the caller's struct before modifyNoLock throws UnimplementedException.
    // The struct therefore stays changed even though nothing is written.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  /**
   * Removal of AppCaseEligibilityResultData records is not supported.
   *
   * @param appCaseEligibilityResultDataID The record ID.
   * @throws UnimplementedException always.
   */
  @Override
  public void remove(Long appCaseEligibilityResultDataID) {

    // Removal always fails, so a row inserted here stays in place.
    throw new UnimplementedException();
  }
}
