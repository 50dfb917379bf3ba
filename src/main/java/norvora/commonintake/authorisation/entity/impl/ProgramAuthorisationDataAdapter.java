package norvora.commonintake.authorisation.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.fact.ProgramAuthorisationDataFactory;
import norvora.commonintake.authorisation.entity.intf.ProgramAuthorisationData;
import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataKey;
import norvora.commonintake.authorisation.entity.struct.SearchByApplicationCaseKey;
import norvora.commonintake.authorisation.entity.struct.SearchByProgramKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for ProgramAuthorisationData.
 *
 * The remove operation is not supported and throws an UnimplementedException.
 */
@Singleton
public final class ProgramAuthorisationDataAdapter implements
  EntityAdapter<Long, ProgramAuthorisationDataDtls> {

  /**
   * The maximum length of field "authorisedBy".
   */
  public static final int kMaxLength_authorisedBy = 64;
  /**
   * The maximum length of field "comments".
   */
  public static final int kMaxLength_comments = 2000;

  /**
   * Nothing in this class checks the kMaxLength values above; insert and modify pass the details
   * on without checking their lengths.
   */
  private ProgramAuthorisationData _wrappedEntity;

  /**
   * Creates the entity through the factory on the first call only; every later call reuses that
   * same instance.
   */
  private ProgramAuthorisationData getWrappedEntity() {

    if (_wrappedEntity == null) {
      _wrappedEntity = ProgramAuthorisationDataFactory.newInstance();

    }
    return _wrappedEntity;
  }

  /**
   * Returns the version held in the caller's details. modifyWithOptimisticLock overwrites this
   * field before it updates the row.
   */
  @Override
  public int getVersionNo(ProgramAuthorisationDataDtls dtls) {
      return dtls.versionNo;
  }


  public Class<ProgramAuthorisationDataDtls> getDtlsClass() {
    return ProgramAuthorisationDataDtls.class;
  }

  /**
   * Returns the ID field as it stands; it is only meaningful after insert has populated it or read
   * has returned it.
   */
  @Override
  public Long getKey(ProgramAuthorisationDataDtls dtls) {
    return dtls.programAuthorisationDataID;
  }

  /**
  * Return a new <code>ProgramAuthorisationDataDtls</code> structure.
  *
  * @return  The new <code>ProgramAuthorisationDataDtls</code> structure
  */
  @Override
  public ProgramAuthorisationDataDtls newDetails() {
    return new ProgramAuthorisationDataDtls();
  }

  /**
  * Reads the associated ProgramAuthorisationDataDtls
  * with the given
  * key information. If no row
  * is found, an exception is
  * thrown.
  *
  *
  * @param programAuthorisationDataID - the primary key
  * @param forUpdate <code>true</code> if a ProgramAuthorisationDataDtlsModify object
  * would be subsequently used to modify a record. This will cause
  * the record to be locked when it is read.
  *
  * @return The <code>ProgramAuthorisationDataDtls</code> structure that was read.
  */
  @Override
  public ProgramAuthorisationDataDtls read( Long programAuthorisationDataID, boolean forUpdate )
  {
    final ProgramAuthorisationDataKey key = new ProgramAuthorisationDataKey();
    key.programAuthorisationDataID = programAuthorisationDataID;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      // Rethrown unchanged so that an AppRuntimeException is never wrapped a second time.
      throw e;
    } catch (Exception e) {
      // Any other exception is wrapped, so this method needs no throws clause.
      throw new AppRuntimeException(e);
    }
  }
  /**
  * Creates a database record with a unique key
  * and details from the supplied
  * structure.
  *
  * @param dtls Structure containing the details of the ProgramAuthorisationData. The
  * primary key will be populated by this method
  */
  @Override
  public void insert(ProgramAuthorisationDataDtls dtls) {

    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
  * Modifies the details of the associated
  * data based on the supplied modify structure.
  * This method does not protect against application
  * level data concurrency conflicts.
  *
  * @param dtls ProgramAuthorisationDataDtls structure containing the modified data
  */
  @Override
  public void modifyNoLock( ProgramAuthorisationDataDtls dtls ) {
    // The key comes from the details' own ID, so the row that gets modified is always the one dtls
    // names. Changing the ID in dtls changes which row is updated.
    final ProgramAuthorisationDataKey key = new ProgramAuthorisationDataKey();
    key.programAuthorisationDataID = dtls.programAuthorisationDataID;
    try {
      // dtls is passed on with whatever versionNo it already holds; this method does not set it.
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
  * Modifies the details of the associated
  * data based on the supplied modify structure,
  * after setting the supplied version number on it.
  *
  * @param dtls
  * ProgramAuthorisationDataDtls
  * structure containing the modified data
  * @param versionNo Version No from details
  */
  @Override
  public void modifyWithOptimisticLock( ProgramAuthorisationDataDtls dtls, int versionNo) {
    // This must happen before the delegation, because modifyNoLock passes dtls on as is. The
    // caller's structure keeps the new value afterwards. For example, details read with versionNo
    // 3 and passed here with versionNo 5 are sent with 5.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  /**
  * Not supported; always throws an UnimplementedException.
  *
  * @param programAuthorisationDataID the record to be removed
  */
  @Override
  public void remove(Long programAuthorisationDataID){
    // Always throws, so records are never deleted through this adapter.
    throw new UnimplementedException();
  }

  //Finder Methods
  /**
   * Searches ProgramAuthorisationData records by applicationCaseID
   * 
   * @param applicationCaseID
   * @return An array of details of all ProgramAuthorisationData records with matching criteria
   */
  public ProgramAuthorisationDataDtls[] searchByApplicationCaseID(
      final Long applicationCaseID) {
    final SearchByApplicationCaseKey key = new SearchByApplicationCaseKey();
    key.applicationCaseID = applicationCaseID;
    try {
      // Builds one array holding every matching row. The ReadmultiOperation overload instead hands
      // rows to a callback.
      return getWrappedEntity()
          .searchByApplicationCaseID(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches ProgramAuthorisationData records by applicationCaseID
   * @param rmop generic type for "walking" a result set with no arguments
   * @param applicationCaseID
   */
  public void searchByApplicationCaseID(
      final ReadmultiOperation<ProgramAuthorisationDataDtls> rmop,
      final Long applicationCaseID) {
    final SearchByApplicationCaseKey key = new SearchByApplicationCaseKey();
    key.applicationCaseID = applicationCaseID;
    try {
      getWrappedEntity().searchByApplicationCaseID(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches ProgramAuthorisationData records by programID
   * 
   * @param programID
   * @return An array of details of all ProgramAuthorisationData records with matching criteria
   */
  public ProgramAuthorisationDataDtls[] searchByProgramID(final Long programID) {
    final SearchByProgramKey key = new SearchByProgramKey();
    key.programID = programID;
    try {
      // Builds one array holding every matching row. The ReadmultiOperation overload instead hands
      // rows to a callback.
      return getWrappedEntity()
          .searchByProgramID(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches ProgramAuthorisationData records by programID
   * @param rmop generic type for "walking" a result set with no arguments
   * @param programID
   */
  public void searchByProgramID(
      final ReadmultiOperation<ProgramAuthorisationDataDtls> rmop,
      final Long programID) {
    final SearchByProgramKey key = new SearchByProgramKey();
    key.programID = programID;
    try {
      getWrappedEntity().searchByProgramID(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
