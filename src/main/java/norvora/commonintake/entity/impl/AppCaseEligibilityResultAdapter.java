package norvora.commonintake.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.fact.AppCaseEligibilityResultFactory;
import norvora.commonintake.entity.intf.AppCaseEligibilityResult;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultKey;
import norvora.commonintake.entity.struct.SearchByCaseIDKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Application Case Eligibility Result entity adapter.
 */
@Singleton
public final class AppCaseEligibilityResultAdapter
  implements EntityAdapter<Long, norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls> {

  /** maximum length of the createdBy attribute */
  public static final int kMaxLength_createdBy = 64;

  /** maximum length of the decision attribute */
  public static final int kMaxLength_decision = 10;

  /** maximum length of the entitlement attribute */
  public static final int kMaxLength_entitlement = 5000;

  /** The actual entity instance */
  private AppCaseEligibilityResult _wrappedEntity;

  /**
   * @return The wrapped AppCaseEligibilityResult entity.
   */
  private AppCaseEligibilityResult getWrappedEntity() {

    // The entity is created on first use rather than in the constructor, so building the adapter
    // never calls the factory. Later calls reuse the same instance.
    if (_wrappedEntity == null) {
      _wrappedEntity = AppCaseEligibilityResultFactory.newInstance();
    }

    return _wrappedEntity;
  }

  /**
   * The wrapped entity stays null until the first data call.
   */
  public AppCaseEligibilityResultAdapter() {

  }

  /**
   * Returns the value of version no.
   *
   * @param dtls
   *          The AppCaseEligibilityResult details.
   * @return The version number of the record to be used for optimistic
   *         locking.
   *
   */
  @Override
  public int getVersionNo(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls dtls) {

    return dtls.versionNo;
  }

  /**
   * Returns the class of the details.
   *
   * @see norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls
   * @return The class of the details.
   */
  public Class<norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls> getDtlsClass() {

    return norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls.class;
  }

  /**
   * Returns the value of app case eligibility result id.
   *
   * @param dtls
   *          The AppCaseEligibilityResult details.
   * @return The value of app case eligibility result id.
   */
  @Override
  public Long getKey(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls dtls) {

    return dtls.appCaseEligibilityResultID;
  }

  /**
   * Creates a new AppCaseEligibilityResult details object with default values.
   *
   * @return The new AppCaseEligibilityResult details.
   */
  @Override
  public norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls newDetails() {

    return new norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls();
  }

  /**
   * Fetches AppCaseEligibilityResult details for a given key.
   *
   * @param id:
   *          The key to search on
   * @param forUpdate
   *          Value that specifies whether or not this record is to be fetched
   *          for update.
   * @return The AppCaseEligibilityResult details.
   */
  @Override
  public norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls read(
    Long id, boolean forUpdate) {

    // The key carries only the ID. A null id is placed in the key as given, and any check is left
    // to the entity read.
    AppCaseEligibilityResultKey key =
      new AppCaseEligibilityResultKey();

    key.appCaseEligibilityResultID = id;

    try {
      // forUpdate is passed straight through to the entity read.
      return getWrappedEntity().read(key, forUpdate);
    } catch (final AppRuntimeException appe) {
      // An AppRuntimeException is rethrown as is so it is not wrapped twice. Any other exception,
      // checked ones included, is wrapped below because these methods declare no checked
      // exceptions.
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Inserts AppCaseEligibilityResult details into the database.
   *
   * @param dtls:
   *          AppCaseEligibilityResult details struct
   *
   */
  @Override
  public void insert(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls dtls) {

    try {
      // Errors here follow the same rule as read: AppRuntimeException passes through and anything
      // else is wrapped.
      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Modifies the details of an AppCaseEligibilityResult record without taking
   * care of optimistic lock concurrency issues.
   *
   * @param dtls
   *          AppCaseEligibilityResult details structure
   *
   */
  @Override
  public void modifyNoLock(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls dtls) {

    AppCaseEligibilityResultKey key =
      new AppCaseEligibilityResultKey();

    // The key is taken from the struct's own ID, so the row modified is the one named in dtls. No
    // separate key can be supplied.
    key.appCaseEligibilityResultID = dtls.appCaseEligibilityResultID;

    try {
      getWrappedEntity().modify(key, dtls);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Modifies the details of an AppCaseEligibilityResult record with optimistic
   * lock concurrency control.
   *
   * @param dtls
   *          AppCaseEligibilityResult details structure
   * @param versionNo:
   *          version number of the AppCaseEligibilityResult
   *
   */
  @Override
  public void modifyWithOptimisticLock(
    norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls dtls,
    int versionNo) {

    // This overwrites versionNo on the caller's struct before the modify. The entity therefore
    // receives the value passed in, not whatever dtls held before, and the caller sees the change
    // afterwards.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  /**
   * Removal of AppCaseEligibilityResult records is not supported.
   *
   * @param appCaseEligibilityResultID The record ID.
   * @throws UnimplementedException always.
   */
  @Override
  public void remove(Long appCaseEligibilityResultID) {

    // Records of this entity can never be deleted through this adapter.
    throw new UnimplementedException();
  }

  /**
   * Search Eligibility Result details by a CaseId.
   *
   * @param caseID The caseID.
   * @return An array containing the found AppCaseEligibilityResult details.
   */
  public norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls[] searchByCaseID(
    Long caseID) {

    SearchByCaseIDKey key = new SearchByCaseIDKey();
    key.caseID = caseID;
    try {
      // Every match is gathered into one array, which is empty when nothing matches the case. Use
      // the ReadmultiOperation overload to have results passed to rmop instead.
      return getWrappedEntity()
        .searchByCaseID(key).dtls.items();
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Search Eligibility Result details by a CaseID.
  *
   * @param rmop ReadMultiOperation instance
   * @param caseID The case ID.
   */
  public void searchByCaseID(
    ReadmultiOperation<norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls> rmop,
    Long caseID) {

    SearchByCaseIDKey key = new SearchByCaseIDKey();
    key.caseID = caseID;
    try {
      // Results are delivered to rmop and nothing is returned. Exceptions are handled the same way
      // as in the array form.
      getWrappedEntity().searchByCaseID(key, rmop);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }
}
