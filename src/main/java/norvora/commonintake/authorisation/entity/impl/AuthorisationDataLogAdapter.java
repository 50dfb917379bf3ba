package norvora.commonintake.authorisation.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.fact.AuthorisationDataLogFactory;
import norvora.commonintake.authorisation.entity.intf.AuthorisationDataLog;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogDtls;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogKey;
import norvora.commonintake.authorisation.entity.struct.SearchByApplicationCaseAndProgramKey;
import norvora.commonintake.authorisation.entity.struct.SearchByDatastoreLinkID;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * This table holds a denormalized structure for storing the Authorisation data.
 */
@Singleton
public final class AuthorisationDataLogAdapter implements EntityAdapter<Long, AuthorisationDataLogDtls> {

  /**
   * Upper bounds for the string fields, published for callers to check values against. Nothing in
   * this adapter enforces them before insert or modify.
   */
  public final static int kMaxLength_comments = 2000;

  public final static int kMaxLength_recordStatus = 10;

  public final static int kMaxLength_createdBy = 64;

  @SuppressWarnings("unchecked")
  private AuthorisationDataLog _wrappedEntity;

  /**
   * The entity is fetched on first use rather than at construction, so building this singleton
   * adapter does not call the factory. Later calls reuse the same instance.
   */
  @SuppressWarnings("unchecked")
  private AuthorisationDataLog getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = AuthorisationDataLogFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getVersionNo(AuthorisationDataLogDtls dtls) {
    // Returns the version number held in the details as read; modifyWithOptimisticLock replaces it
    // before writing.
    return dtls.versionNo;
  }

  /**
   * Returns the details struct class handled by this adapter.
   */
  public Class<AuthorisationDataLogDtls> getDtlsClass() {
    return AuthorisationDataLogDtls.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getKey(AuthorisationDataLogDtls dtls) {
    return dtls.authorisationLogID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AuthorisationDataLogDtls newDetails() {
    return new AuthorisationDataLogDtls();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AuthorisationDataLogDtls read(Long id, boolean forUpdate) {
    // Only the ID goes into the key. forUpdate is passed through unchanged to the entity read.
    AuthorisationDataLogKey key = new AuthorisationDataLogKey();

    key.authorisationLogID = id;
    // An AppRuntimeException is rethrown as is, so it is not wrapped a second time. Any other
    // exception, checked ones included, is wrapped in a new AppRuntimeException, so callers only
    // ever see unchecked exceptions.
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void insert(AuthorisationDataLogDtls dtls) {
    try {
      this.getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyNoLock(AuthorisationDataLogDtls dtls) {
    AuthorisationDataLogKey key = new AuthorisationDataLogKey();

    // The key comes from dtls itself, so dtls must already carry the ID of the row to change. The
    // same dtls object supplies the new values.
    key.authorisationLogID = dtls.authorisationLogID;
    try {
      this.getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyWithOptimisticLock(AuthorisationDataLogDtls dtls, int versionNo) {
    // The caller's version number overwrites the one in dtls, in place, before the same modify
    // that modifyNoLock performs. The caller's object is therefore changed by this call.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void remove(Long id) {
    throw new UnimplementedException();
  }

  /**
   * {@official.method}
   * {@relatedTo Record Status}
   * Search all the Authorisation data using the application case ID,
   * program ID and recordStatus.
   * 
   * @param applicationCaseID
   * @param programID
   * @param recordStatus
   *  
   * @return Array of AuthorisationDataLog Entity
   * 
   * {@manual.sectionEnd}
   */
  public AuthorisationDataLogDtls[] searchByApplicationCaseIDAndProgramID(Long applicationCaseID, Long programID,
      String recordStatus) {
    // All three values, including recordStatus, go into the key unchanged. A null argument is
    // passed through to the search as it is.
    SearchByApplicationCaseAndProgramKey key = new SearchByApplicationCaseAndProgramKey();

    key.applicationCaseID = applicationCaseID;
    key.programID = programID;
    key.recordStatus = recordStatus;
    try {
      // The search result's dtls list is turned into a details array with items().
      return this.getWrappedEntity().searchByApplicationCaseIDAndProgramID(key).dtls.items();
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Pop one of these into your method parameters to allow
   * control over how much data you fetch. @see ReadmultiOperation
   */
  public void searchByApplicationCaseIDAndProgramID(ReadmultiOperation<AuthorisationDataLogDtls> rmop,
      Long applicationCaseID, Long programID, String recordStatus) {
    // Same key as the array form, but rows are handed to rmop instead of being collected into an
    // array.
    SearchByApplicationCaseAndProgramKey key = new SearchByApplicationCaseAndProgramKey();

    key.applicationCaseID = applicationCaseID;
    key.programID = programID;
    key.recordStatus = recordStatus;
    try {
      this.getWrappedEntity().searchByApplicationCaseIDAndProgramID(key, rmop);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@official.method}
   * {@relatedTo Datastore Link ID}
   * Searches the list of authorisation data using datastore link id.
   * 
   * @param datastorelinkID
   *
   * @return Array of AuthorisationDataLog Entity
   * {@manual.sectionEnd}
   */
  public AuthorisationDataLogDtls[] searchByDatastoreLinkID(Long datastorelinkID) {
    // The ID goes into the key unchanged, and the matching rows come back as a details array
    // from items().
    SearchByDatastoreLinkID key = new SearchByDatastoreLinkID();

    key.datastorelinkID = datastorelinkID;
    try {
      return this.getWrappedEntity().searchByDatastoreLinkID(key).dtls.items();
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Pop one of these into your method parameters to allow
   * control over how much data you fetch. @see ReadmultiOperation
   */
  public void searchByDatastoreLinkID(ReadmultiOperation<AuthorisationDataLogDtls> rmop, Long datastorelinkID) {
    // Same key as the array form, but rows are handed to rmop instead of being collected into an
    // array.
    SearchByDatastoreLinkID key = new SearchByDatastoreLinkID();

    key.datastorelinkID = datastorelinkID;
    try {
      this.getWrappedEntity().searchByDatastoreLinkID(key, rmop);
    } catch (AppRuntimeException are) {
      throw are;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
