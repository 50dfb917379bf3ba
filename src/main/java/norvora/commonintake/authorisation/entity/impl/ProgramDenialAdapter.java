package norvora.commonintake.authorisation.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.fact.ProgramDenialFactory;
import norvora.commonintake.authorisation.entity.intf.ProgramDenial;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 * Entity adapter for ProgramDenial.
 *
 * The remove operation is not supported and throws an UnimplementedException.
 */
@Singleton
public final class ProgramDenialAdapter implements
  EntityAdapter<Long, ProgramDenialDtls> {

  /**
   * The maximum length of field "comments".
   */
  public static final int kMaxLength_comments = 2000;
  /**
   * The maximum length of field "createdBy".
   */
  public static final int kMaxLength_createdBy = 131;
  /**
   * The maximum length of field "reason".
   */
  public static final int kMaxLength_reason = 10;

  /**
   * Nothing in this class checks the kMaxLength values above against the details passed to insert
   * or modify.
   */
  private ProgramDenial _wrappedEntity;

  /**
   * Creates the entity through the factory on the first call only; every later call reuses that
   * same instance.
   */
  private ProgramDenial getWrappedEntity() {

    if (_wrappedEntity == null) {
      _wrappedEntity = ProgramDenialFactory.newInstance();

    }
    return _wrappedEntity;
  }

  /**
   * Returns the version held in the caller's details; modifyWithOptimisticLock replaces it before
   * updating.
   */
  @Override
  public int getVersionNo(ProgramDenialDtls dtls) {
      return dtls.versionNo;
  }


  public Class<ProgramDenialDtls> getDtlsClass() {
    return ProgramDenialDtls.class;
  }

  @Override
  public Long getKey(ProgramDenialDtls dtls) {
    return dtls.programDenialID;
  }

  /**
  * Return a new <code>ProgramDenialDtls</code> structure.
  *
  * @return  The new <code>ProgramDenialDtls</code> structure
  */
  @Override
  public ProgramDenialDtls newDetails() {
    return new ProgramDenialDtls();
  }

  /**
  * Reads the associated ProgramDenialDtls
  * with the given
  * key information. If no row
  * is found, an exception is
  * thrown.
  *
  *
  * @param programDenialID - the primary key
  * @param forUpdate <code>true</code> if a ProgramDenialDtlsModify object
  * would be subsequently used to modify a record. This will cause
  * the record to be locked when it is read.
  *
  * @return The <code>ProgramDenialDtls</code> structure that was read.
  */
  @Override
  public ProgramDenialDtls read( Long programDenialID, boolean forUpdate )
  {
    final ProgramDenialKey key = new ProgramDenialKey();
    key.programDenialID = programDenialID;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      // Rethrown unchanged so that an AppRuntimeException is never wrapped twice.
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }
  /**
  * Creates a database record with a unique key
  * and details from the supplied
  * structure.
  *
  * @param dtls Structure containing the details of the ProgramDenial. The
  * primary key will be populated by this method
  */
  @Override
  public void insert(ProgramDenialDtls dtls) {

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
  * @param dtls ProgramDenialDtls structure containing the modified data
  */
  @Override
  public void modifyNoLock( ProgramDenialDtls dtls ) {
    // The key comes from dtls' own ID, so the row that gets modified is always the one the details
    // name.
    final ProgramDenialKey key = new ProgramDenialKey();
    key.programDenialID = dtls.programDenialID;
    try {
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
  * ProgramDenialDtls
  * structure containing the modified data
  * @param versionNo Version No from details
  */
  @Override
  public void modifyWithOptimisticLock( ProgramDenialDtls dtls, int versionNo) {
    // Set before the delegation, because modifyNoLock sends dtls as is. The caller's structure
    // keeps this versionNo afterwards.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  /**
  * Not supported; always throws an UnimplementedException.
  *
  * @param programDenialID the record to be removed
  */
  @Override
  public void remove(Long programDenialID){
    throw new UnimplementedException();
  }

  //Finder Methods
  /**
   * Searches ProgramDenial records by IntakeProgramApplication
   * 
   * @param intakeProgramApplicationID
   * @return An array of details of all ProgramDenial records with matching criteria
   */
  public ProgramDenialDtls[] searchByIntakeProgramApplication(
      final Long intakeProgramApplicationID) {
    final IntakeProgramApplicationKey key = new IntakeProgramApplicationKey();
    key.intakeProgramApplicationID = intakeProgramApplicationID;
    try {
      // Loads all matches into one array. The ReadmultiOperation overload hands rows to rmop
      // instead.
      return getWrappedEntity()
          .searchByIntakeProgramApplication(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches ProgramDenial records by IntakeProgramApplication
   * @param rmop generic type for "walking" a result set with no arguments
   * @param intakeProgramApplicationID
   */
  public void searchByIntakeProgramApplication(
      final ReadmultiOperation<ProgramDenialDtls> rmop,
      final Long intakeProgramApplicationID) {
    final IntakeProgramApplicationKey key = new IntakeProgramApplicationKey();
    key.intakeProgramApplicationID = intakeProgramApplicationID;
    try {
      getWrappedEntity().searchByIntakeProgramApplication(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
