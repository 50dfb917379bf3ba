package norvora.commonintake.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.fact.ApplicationCaseFactory;
import norvora.commonintake.entity.intf.ApplicationCase;
import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.entity.struct.SearchByParticipantRoleAndCaseTypeKey;
import norvora.commonintake.entity.struct.SearchByParticipantRoleCaseTypeAndStatusKey;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for application case details.
 *
 */
@Singleton
public final class ApplicationCaseAdapter
  implements EntityAdapter<Long, norvora.commonintake.entity.struct.ApplicationCaseDtls> {

  /** maximum length of the createdBy attribute */
  public static final int kMaxLength_createdBy = 64;

  /** maximum length of the applicationReference attribute */
  public static final int kMaxLength_applicationReference = 20;

  /** maximum length of the status attribute */
  public static final int kMaxLength_status = 10;

  /** maximum length of the methodOfApplication attribute */
  public static final int kMaxLength_methodOfApplication = 10;

  /** maximum length of the specialAssistanceRequirement attribute */
  public static final int kMaxLength_specialAssistanceRequirement = 300;

  /** maximum length of the interpreterLanguage attribute */
  public static final int kMaxLength_interpreterLanguage = 10;

  /** maximum length of the preferredContact attribute */
  public static final int kMaxLength_preferredContact = 10;

  /** maximum length of the referralSource attribute */
  public static final int kMaxLength_referralSource = 10;

  /** maximum length of the referralSourceDescription attribute */
  public static final int kMaxLength_referralSourceDescription = 131;

  /** maximum length of the referredBy attribute */
  public static final int kMaxLength_referredBy = 131;

  /** maximum length of the referralReason attribute */
  public static final int kMaxLength_referralReason = 10;

  /** maximum length of the comments attribute */
  public static final int kMaxLength_comments = 300;

  /** The actual entity instance */
  private ApplicationCase _wrappedEntity;

  /**
   * @return The wrapped ApplicationCase entity.
   */
  private ApplicationCase getWrappedEntity() {

    // The entity is created on first use instead of in the constructor, and the same instance
    // serves every later call.
    if (_wrappedEntity == null) {
      _wrappedEntity = ApplicationCaseFactory.newInstance();
    }

    return _wrappedEntity;
  }

  /**
   * The wrapped entity is left null here and set up by the first data call.
   */
  public ApplicationCaseAdapter() {

  }

  /**
   * Returns the value of version no.
   *
   * @param dtls
   *          The ApplicationCase details.
   * @return The version number of the record to be used for optimistic
   *         locking.
   *
   */
  @Override
  public int getVersionNo(
    norvora.commonintake.entity.struct.ApplicationCaseDtls dtls) {

    return dtls.versionNo;
  }

  /**
   * Returns the class of the details.
   *
   * @see norvora.commonintake.entity.struct.ApplicationCaseDtls
   * @return The class of the details.
   */
  public Class<norvora.commonintake.entity.struct.ApplicationCaseDtls> getDtlsClass() {

    return norvora.commonintake.entity.struct.ApplicationCaseDtls.class;
  }

  /**
   * Returns the value of application case id.
   *
   * @param dtls
   *          The ApplicationCase details.
   * @return The value of application case id.
   */
  @Override
  public Long getKey(
    norvora.commonintake.entity.struct.ApplicationCaseDtls dtls) {

    return dtls.applicationCaseID;
  }

  /**
   * Creates a new ApplicationCase details object with default values.
   *
   * @return The new ApplicationCase details.
   */
  @Override
  public norvora.commonintake.entity.struct.ApplicationCaseDtls newDetails() {

    return new norvora.commonintake.entity.struct.ApplicationCaseDtls();
  }

  /**
   * Fetches ApplicationCase details for a given key.
   *
   * @param id:
   *          The key to search on
   * @param forUpdate
   *          Value that specifies whether or not this record is to be fetched
   *          for update.
   * @return The ApplicationCase details.
   */
  @Override
  public norvora.commonintake.entity.struct.ApplicationCaseDtls read(Long id,
    boolean forUpdate) {

    // The key holds only applicationCaseID. A null id is placed in it as given, and any check is
    // left to the entity read.
    ApplicationCaseKey key = new ApplicationCaseKey();

    key.applicationCaseID = id;

    try {
      // forUpdate is passed unchanged to the entity read.
      return getWrappedEntity().read(key, forUpdate);
    } catch (final AppRuntimeException appe) {
      // An AppRuntimeException is rethrown as is so it is not wrapped twice. Every other
      // exception, checked ones included, is wrapped because these methods declare no checked
      // exceptions.
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Inserts ApplicationCase details into the database.
   *
   * @param dtls:
   *          ApplicationCase details struct
   *
   */
  @Override
  public void insert(norvora.commonintake.entity.struct.ApplicationCaseDtls dtls) {

    try {
      // Exceptions are handled as in read: AppRuntimeException passes through and others are
      // wrapped.
      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Modifies the details of an ApplicationCase record without taking care of
   * optimistic lock concurrency issues.
   *
   * @param dtls
   *          ApplicationCase details structure
   *
   */
  @Override
  public void modifyNoLock(
    norvora.commonintake.entity.struct.ApplicationCaseDtls dtls) {

    ApplicationCaseKey key = new ApplicationCaseKey();

    // The key comes from the struct's own applicationCaseID, so the row modified is always the one
    // named in dtls. The key and the data cannot point at different rows.
    key.applicationCaseID = dtls.applicationCaseID;

    try {
      getWrappedEntity().modify(key, dtls);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Modifies the details of an ApplicationCase record with optimistic lock
   * concurrency control.
   *
   * @param dtls
   *          ApplicationCase details structure
   * @param versionNo:
   *          version number of the ApplicationCase
   *
   */
  @Override
  public void modifyWithOptimisticLock(
    norvora.commonintake.entity.struct.ApplicationCaseDtls dtls, int versionNo) {

    // versionNo on the caller's struct is overwritten before the modify. The entity receives the
    // passed value rather than the one dtls carried, and the caller's struct keeps the new value
    // afterwards.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  /**
   * Removal of ApplicationCase records is not supported.
   *
   * @param applicationCaseID The record ID.
   * @throws UnimplementedException always.
   */
  @Override
  public void remove(Long applicationCaseID) {

    // ApplicationCase records can never be deleted through this adapter.
    throw new UnimplementedException();
  }

  /**
   * identify cases associated with the given case admin record
   *
   * @param applicationCaseAdminID The ApplicationCaseAdmin ID.
   * @return An array containing the found ApplicationCase details.
   */
  public norvora.commonintake.entity.struct.ApplicationCaseDtls[] searchByApplicationCaseAdmin(
    Long applicationCaseAdminID) {

    ApplicationCaseAdminKey key = new ApplicationCaseAdminKey();
    key.applicationCaseAdminID = applicationCaseAdminID;
    try {
      // All matching cases are gathered into one array, which is empty when none match. The
      // ReadmultiOperation overload passes results to rmop instead of returning them.
      return getWrappedEntity()
        .searchByApplicationCaseAdmin(key).dtls.items();
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * identify cases associated with the given case admin record
   *
   * @param rmop ReadMultiOperation instance
   * @param applicationCaseAdminID The ApplicationCaseAdmin ID.
   */
  public void searchByApplicationCaseAdmin(
    ReadmultiOperation<norvora.commonintake.entity.struct.ApplicationCaseDtls> rmop,
    Long applicationCaseAdminID) {

    ApplicationCaseAdminKey key = new ApplicationCaseAdminKey();
    key.applicationCaseAdminID = applicationCaseAdminID;
    try {
      // Results go to rmop and nothing is returned. Errors are handled as in the array form.
      getWrappedEntity().searchByApplicationCaseAdmin(key, rmop);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * identify cases managed by an org object via the org object
   * link
   *
   * @param orgObjectLinkID The assigned OrgObjectLinkID.
   * @return An array containing the found ApplicationCase details.
   */
  public norvora.commonintake.entity.struct.ApplicationCaseDtls[] searchByOwner(
    Long orgObjectLinkID) {

    // The owner is identified by an OrgObjectLink ID, not by a user or organisation ID.
    OrgObjectLinkKey key = new OrgObjectLinkKey();
    key.orgObjectLinkID = orgObjectLinkID;
    try {
      // Every case owned through this link is returned in a single array.
      return getWrappedEntity()
        .searchByOwner(key).dtls.items();
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * identify cases managed by an org object via the org object
   * link
  *
   * @param rmop ReadMultiOperation instance
   * @param orgObjectLinkID The assigned OrgObjectLinkID.
   */
  public void searchByOwner(
    ReadmultiOperation<norvora.commonintake.entity.struct.ApplicationCaseDtls> rmop,
    Long orgObjectLinkID) {

    OrgObjectLinkKey key = new OrgObjectLinkKey();
    key.orgObjectLinkID = orgObjectLinkID;
    try {
      // Results go to rmop instead of being returned.
      getWrappedEntity().searchByOwner(key, rmop);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * identify cases where there is a participant variant for the given concern
   * role and case type
   *
   * @param concernRoleID The ConcernRole ID.
   * @param caseTypeCode The CaseType code
   * @return An array containing the found ApplicationCase details.
   */
  public norvora.commonintake.entity.struct.ApplicationCaseDtls[] searchByParticipantRoleAndType(
    Long concernRoleID, String caseTypeCode) {

    // Both fields are set on the key as given. A null caseTypeCode or concernRoleID is not
    // rejected here.
    SearchByParticipantRoleAndCaseTypeKey key =
      new SearchByParticipantRoleAndCaseTypeKey();
    key.concernRoleID = concernRoleID;
    key.caseTypeCode = caseTypeCode;
    try {
      // Every match is returned in one array. The rmop overload delivers the same results to rmop
      // instead.
      return getWrappedEntity()
        .searchByParticipantRoleAndType(key).dtls.items();
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * identify cases where there is a participant variant for the given concern
   * role and case type
   *
   * @param rmop ReadMultiOperation instance
   * @param concernRoleID The ConcernRole ID.
   * @param caseTypeCode The CaseType code
   */
  public void searchByParticipantRoleAndType(
    ReadmultiOperation<norvora.commonintake.entity.struct.ApplicationCaseDtls> rmop,
    Long concernRoleID, String caseTypeCode) {

    SearchByParticipantRoleAndCaseTypeKey key =
      new SearchByParticipantRoleAndCaseTypeKey();
    key.concernRoleID = concernRoleID;
    key.caseTypeCode = caseTypeCode;
    try {
      // Results go to rmop and nothing is returned.
      getWrappedEntity().searchByParticipantRoleAndType(key, rmop);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * identify cases where there is a participant variant for the given concern
   * role, case type and status
   *
   * @param status The status
   * @param concernRoleID The ConcernRole ID.
   * @param caseTypeCode The CaseType code
   * @return An array containing the found ApplicationCase details.
   */
  public norvora.commonintake.entity.struct.ApplicationCaseDtls[] searchByParticipantRoleTypeAndStatus(
    String status, Long concernRoleID, String caseTypeCode) {

    // The parameter order here is status, concernRoleID, caseTypeCode, which differs from the
    // field order used by the role-and-type searches. Swapping the two String arguments would
    // still compile.
    SearchByParticipantRoleCaseTypeAndStatusKey key =
      new SearchByParticipantRoleCaseTypeAndStatusKey();
    key.status = status;
    key.concernRoleID = concernRoleID;
    key.caseTypeCode = caseTypeCode;
    try {
      // Every match is returned in one array, and the array is empty when none match.
      return getWrappedEntity()
        .searchByParticipantRoleTypeAndStatus(key).dtls.items();
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * identify cases where there is a participant variant for the given concern
   * role, case type and status
   *
   * @param rmop ReadMultiOperation instance
   * @param status The status
   * @param concernRoleID The ConcernRole ID.
   * @param caseTypeCode The CaseType code
   */
  public void searchByParticipantRoleTypeAndStatus(
    ReadmultiOperation<norvora.commonintake.entity.struct.ApplicationCaseDtls> rmop,
    String status, Long concernRoleID, String caseTypeCode) {

    // The rmop overload takes the same arguments after rmop, in the same order, with the same risk
    // of swapping status and caseTypeCode.
    SearchByParticipantRoleCaseTypeAndStatusKey key =
      new SearchByParticipantRoleCaseTypeAndStatusKey();
    key.status = status;
    key.concernRoleID = concernRoleID;
    key.caseTypeCode = caseTypeCode;
    try {
      getWrappedEntity().searchByParticipantRoleTypeAndStatus(key, rmop);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Finds referral cases associated with the given participant and case type.
  *
   * @param concernRoleID The ConcernRole ID.
   * @param caseTypeCode The CaseType code
   * @return An array containing the found ApplicationCase details.
   */
  public norvora.commonintake.entity.struct.ApplicationCaseDtls[] searchReferralCaseByParticipantRoleAndType(
    Long concernRoleID, String caseTypeCode) {

    // This search reuses the role-and-type key but calls a different entity operation, so it can
    // return a different set of rows from searchByParticipantRoleAndType.
    SearchByParticipantRoleAndCaseTypeKey key =
      new SearchByParticipantRoleAndCaseTypeKey();
    key.concernRoleID = concernRoleID;
    key.caseTypeCode = caseTypeCode;
    try {
      // Every matching referral case is returned in one array.
      return getWrappedEntity()
        .searchReferralCaseByParticipantRoleAndType(key).dtls.items();
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /**
   * Finds referral cases associated with the given participant and case type.
  *
   * @param rmop ReadMultiOperation instance
   * @param concernRoleID The ConcernRole ID.
   * @param caseTypeCode The CaseType code
   */
  public void searchReferralCaseByParticipantRoleAndType(
    ReadmultiOperation<norvora.commonintake.entity.struct.ApplicationCaseDtls> rmop,
    Long concernRoleID, String caseTypeCode) {

    SearchByParticipantRoleAndCaseTypeKey key =
      new SearchByParticipantRoleAndCaseTypeKey();
    key.concernRoleID = concernRoleID;
    key.caseTypeCode = caseTypeCode;
    try {
      // Results go to rmop and nothing is returned. Exceptions are handled as in the other
      // searches.
      getWrappedEntity().searchReferralCaseByParticipantRoleAndType(key, rmop);
    } catch (final AppRuntimeException appe) {
      throw appe;
    } catch (final Exception ex) {
      throw new AppRuntimeException(ex);
    }
  }
}
