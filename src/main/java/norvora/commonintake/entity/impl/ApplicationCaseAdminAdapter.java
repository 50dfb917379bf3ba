package norvora.commonintake.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.fact.ApplicationCaseAdminFactory;
import norvora.commonintake.entity.intf.ApplicationCaseAdmin;
import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.SearchByStatusAndReferenceKey;
import norvora.commonintake.entity.struct.SearchByStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Adapts the ApplicationCaseAdmin entity to EntityAdapter, keyed by applicationCaseAdminID. As a
 * Guice singleton, one instance and its wrapped entity are shared by every caller that gets it
 * from the same injector.
 */
@Singleton
public final class ApplicationCaseAdminAdapter implements
    EntityAdapter<Long, ApplicationCaseAdminDtls> {

  /**
   * Maximum length for the evidenceIssuesEnabledIndicator field
   */
  public static final int kMaxLength_evidenceIssuesEnabledIndicator =
    10;

  /**
   * Maximum length for the verEnabledIndicator field
   */
  public static final int kMaxLength_verEnabledIndicator =
    10;

  /**
   * Maximum length for the homePage field
   */
  public static final int kMaxLength_homePage =
    200;

  /**
   * Maximum length for the eligibilityCheckStrategy field
   */
  public static final int kMaxLength_eligibilityCheckStrategy =
    10;

  /**
   * Maximum length for the programAuthorizationStrategy field
   */
  public static final int kMaxLength_programAuthorizationStrategy =
    10;

  /**
   * Maximum length for the integratedCaseStrategy field
   */
  public static final int kMaxLength_integratedCaseStrategy =
    10;

  /**
   * Maximum length for the applicationCreatedWorkflow field
   */
  public static final int kMaxLength_applicationCreatedWorkflow =
    254;

  /**
   * Maximum length for the straightThroughWorkflow field
   */
  public static final int kMaxLength_straightThroughWorkflow =
    254;

  /**
   * Maximum length for the readyForDeterminWorkflow field
   */
  public static final int kMaxLength_readyForDeterminWorkflow =
    254;

  /**
   * Maximum length for the withdrawalRequestWorkflow field
   */
  public static final int kMaxLength_withdrawalRequestWorkflow =
    254;

  /**
   * Maximum length for the createdBy field
   */
  public static final int kMaxLength_createdBy =
    64;

  /**
   * Maximum length for the recordStatus field
   */
  public static final int kMaxLength_recordStatus =
    10;

  /**
   * Maximum length for the reference field
   */
  public static final int kMaxLength_reference =
    40;

  /**
   * Maximum length for the integratedCaseType field
   */
  public static final int kMaxLength_integratedCaseType =
    10;

  /**
   * Maximum length for the displayRulesResultsPage field
   */
  public static final int kMaxLength_displayRulesResultsPage =
    200;

  /**
   * Maximum length for the onlineOwnerOrgObjectRef field
   */
  public static final int kMaxLength_onlineOwnerOrgObjectRef =
    100;

  /**
   * Maximum length for the onlineOwnerOrgObjectType field
   */
  public static final int kMaxLength_onlineOwnerOrgObjectType =
    10;

  /**
   * Maximum length for the internalOwnerOrgObjectRef field
   */
  public static final int kMaxLength_internalOwnerOrgObjectRef =
    100;

  /**
   * Maximum length for the internalOwnerOrgObjectType field
   */
  public static final int kMaxLength_internalOwnerOrgObjectType =
    10;

  /**
   * Maximum length for the issueOwnerOrgObjectRef field
   */
  public static final int kMaxLength_issueOwnerOrgObjectRef =
    100;

  /**
   * Maximum length for the issueOwnerOrgObjectType field
   */
  public static final int kMaxLength_issueOwnerOrgObjectType =
    10;

  /**
   * Maximum length for the resolutionHomePage field
   */
  public static final int kMaxLength_resolutionHomePage =
    200;

  /**
   * Maximum length for the pcrIndicator field
   */
  public static final int kMaxLength_pcrIndicator =
    10;

  /**
   * Maximum length for the eligibilityChecksIndicator field
   */
  public static final int kMaxLength_eligibilityChecksIndicator =
    10;

  /**
   * Maximum length for the timersIndicator field
   */
  public static final int kMaxLength_timersIndicator =
    10;

  /**
   * Maximum length for the outcomePlanStrategy field
   */
  public static final int kMaxLength_outcomePlanStrategy =
    10;

  /**
   * Maximum length for the clientSelectionStrategy field
   */
  public static final int kMaxLength_clientSelectionStrategy =
    10;

  /**
   * Maximum length for the externalOwnerOrgObjectType field
   */
  public static final int kMaxLength_externalOwnerOrgObjectType =
    10;

  /**
   * Maximum length for the externalOwnerOrgObjectRef field
   */
  public static final int kMaxLength_externalOwnerOrgObjectRef =
    100;

  // wrapped entity object built lazily
  private
      ApplicationCaseAdmin _wrappedEntity;

  /**
   * Builds the wrapped entity on the first call and returns that same object on every later call.
   */
  private ApplicationCaseAdmin
      getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = ApplicationCaseAdminFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Retrieves the version number for an instance of the norvora.commonintake.entity.struct.ApplicationCaseAdminDtls details structure.
   *
   * @param dtls
   *          The instance of {@link ApplicationCaseAdminDtls} to be checked.
   *
   * @return The version number.
   */
  @Override
  public int getVersionNo(ApplicationCaseAdminDtls dtls) {
    return dtls.versionNo;
  }

  /**
   * Retrieves the details class for norvora.commonintake.entity.struct.ApplicationCaseAdminDtls.
   *
   * @return ApplicationCaseAdminDtls.class
   */
  @SuppressWarnings("rawtypes")
  public Class<ApplicationCaseAdminDtls> getDtlsClass() {
    return ApplicationCaseAdminDtls.class;
  }

  /**
   * Retrieves the primary key for an instance of the norvora.commonintake.entity.struct.ApplicationCaseAdminDtls details structure. This is obtained from the details class.
   *
   * @param dtls
   *          The instance of {@link ApplicationCaseAdminDtls} to be checked.
   *
   * @return The key instance.
   */
  @Override
  public Long getKey(ApplicationCaseAdminDtls dtls) {
    // This is the same field that read and modifyNoLock place in the key struct, so a key from
    // here reads back the same record.
    return dtls.applicationCaseAdminID;
  }

  /**
   * Invokes the constructor for the norvora.commonintake.entity.struct.ApplicationCaseAdminDtls entity details structure and returns the object created.
   *
   * @return The new details instance created.
   */
  @Override
  public ApplicationCaseAdminDtls newDetails() {
    return new ApplicationCaseAdminDtls();
  }

  /**
   * Reads a norvora.commonintake.entity.struct.ApplicationCaseAdminDtls instance based on the primary key passed in.
   *
   * @param key
   *          The entity primary key.
   * @param forUpdate
   *          True to lock the record for the duration of the transaction, false otherwise.
   *
   * @return The details class obtained.
   */
  @Override
  public ApplicationCaseAdminDtls read(Long key, boolean forUpdate) {
    // The wrapped read takes the entity's own key struct rather than a Long, so the ID is copied
    // into one first.
    ApplicationCaseAdminKey intKey = new ApplicationCaseAdminKey();
    intKey.applicationCaseAdminID = key;
    // AppRuntimeException passes through unchanged and anything else is wrapped in one, because
    // this method declares no checked exceptions. The AppRuntimeException catch must stay first,
    // or the general catch would wrap it a second time.
    try {
      return getWrappedEntity().read(intKey, forUpdate);
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Calls the insert method of the wrapped entity specific to the norvora.commonintake.entity.struct.ApplicationCaseAdminDtls details structure.
   *
   * @param dtls
   *          The details class instance.
   */
  @Override
  public void insert(ApplicationCaseAdminDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Calls the modify method of the wrapped entity specific to the norvora.commonintake.entity.struct.ApplicationCaseAdminDtls details structure.
   *
   * @param dtls
   *          The details class instance.
   */
  @Override
  public void modifyNoLock(ApplicationCaseAdminDtls dtls) {
    // The key is taken from dtls itself, so the record changed is whichever one
    // dtls.applicationCaseAdminID names; that field must be set before calling.
    ApplicationCaseAdminKey intKey = new ApplicationCaseAdminKey();
    intKey.applicationCaseAdminID = dtls.applicationCaseAdminID;
    try {
      getWrappedEntity().modify(intKey, dtls);
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Sets the version number read earlier on the norvora.commonintake.entity.struct.ApplicationCaseAdminDtls instance and modifies it.
   *
   * @param dtls
   *          The details class instance.
   * @param oldVersionNo
   *          The version number of the record at read time.
   */
  @Override
  public void modifyWithOptimisticLock(ApplicationCaseAdminDtls dtls, int oldVersionNo) {
    // Overwrites any versionNo dtls already holds with the read-time value, so modifyNoLock passes
    // on the version seen at read time rather than a later one.
    dtls.versionNo = oldVersionNo;
    modifyNoLock(dtls);
  }

  /**
   * Removal is not supported; always throws {@link UnimplementedException}.
   *
   * @param key
   *          The entity primary key.
   */
  @Override
  public void remove(Long key) {
    throw new UnimplementedException();
  }

  /**
   * Collects every record with the given recordStatus into one array held in memory. The
   * ReadmultiOperation overload hands rows to a callback instead.
   */
  public ApplicationCaseAdminDtls[] searchByStatus(java.lang.String recordStatus) {
    SearchByStatusKey intKey = new SearchByStatusKey();
    intKey.recordStatus = recordStatus;
    try {
      return getWrappedEntity().searchByStatus(intKey).dtls.items();
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Passes output straight to the wrapped search, so results reach output and nothing is returned.
   * Exceptions are handled as in read.
   */
  public void searchByStatus(ReadmultiOperation<ApplicationCaseAdminDtls> output,java.lang.String recordStatus) {
    SearchByStatusKey intKey = new SearchByStatusKey();
    intKey.recordStatus = recordStatus;
    try {
      getWrappedEntity().searchByStatus(intKey,output);
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Both recordStatus and reference go into one key struct and are sent in a single search call.
   */
  public ApplicationCaseAdminDtls[] searchByStatusAndReference(java.lang.String recordStatus,java.lang.String reference) {
    SearchByStatusAndReferenceKey intKey = new SearchByStatusAndReferenceKey();
    intKey.recordStatus = recordStatus;
    intKey.reference = reference;
    try {
      return getWrappedEntity().searchByStatusAndReference(intKey).dtls.items();
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of the search by status and reference; results go to output and nothing is
   * returned.
   */
  public void searchByStatusAndReference(ReadmultiOperation<ApplicationCaseAdminDtls> output,java.lang.String recordStatus,java.lang.String reference) {
    SearchByStatusAndReferenceKey intKey = new SearchByStatusAndReferenceKey();
    intKey.recordStatus = recordStatus;
    intKey.reference = reference;
    try {
      getWrappedEntity().searchByStatusAndReference(intKey,output);
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
