package norvora.commonintake.authorisation.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.fact.ProgAuthorDataEvidLinkFactory;
import norvora.commonintake.authorisation.entity.intf.ProgAuthorDataEvidLink;
import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkDtls;
import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByProgramAuthorisation;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for ProgAuthorDataEvidLink.
 *
 * This adapter is incomplete. Version, modify and remove operations are not
 * supported and throw an UnimplementedException.
 */
@Singleton
public final class ProgAuthorDataEvidLinkAdapter implements
  EntityAdapter<Long, ProgAuthorDataEvidLinkDtls> {

  /**
   * Set only by getWrappedEntity; no other code in this class assigns it.
   */
  private ProgAuthorDataEvidLink _wrappedEntity;

  /**
   * Creates the entity through the factory on the first call only; every later call reuses that
   * same instance.
   */
  private ProgAuthorDataEvidLink getWrappedEntity() {

    if (_wrappedEntity == null) {
      _wrappedEntity = ProgAuthorDataEvidLinkFactory.newInstance();

    }
    return _wrappedEntity;
  }

  /**
   * Always throws, so this adapter supplies no version number for optimistic locking;
   * modifyWithOptimisticLock below throws as well.
   */
  @Override
  public int getVersionNo(ProgAuthorDataEvidLinkDtls dtls) {
    throw new UnimplementedException();
  }

  public Class<ProgAuthorDataEvidLinkDtls> getDtlsClass() {
    return ProgAuthorDataEvidLinkDtls.class;
  }

  /**
   * Returns the ID field as it stands, so details that insert has not yet populated give back
   * whatever value the structure was created with.
   */
  @Override
  public Long getKey(ProgAuthorDataEvidLinkDtls dtls) {
    return dtls.progAuthorDataEvidLinkID;
  }

  /**
  * Return a new <code>ProgAuthorDataEvidLinkDtls</code> structure.
  *
  * @return  The new <code>ProgAuthorDataEvidLinkDtls</code> structure
  */
  @Override
  public ProgAuthorDataEvidLinkDtls newDetails() {
    return new ProgAuthorDataEvidLinkDtls();
  }

  /**
  * Reads the associated ProgAuthorDataEvidLinkDtls
  * with the given
  * key information. If no row
  * is found, an exception is
  * thrown.
  *
  *
  * @param progAuthorDataEvidLinkID - the primary key
  * @param forUpdate <code>true</code> if a ProgAuthorDataEvidLinkDtlsModify object
  * would be subsequently used to modify a record. This will cause
  * the record to be locked when it is read.
  *
  * @return The <code>ProgAuthorDataEvidLinkDtls</code> structure that was read.
  */
  @Override
  public ProgAuthorDataEvidLinkDtls read( Long progAuthorDataEvidLinkID, boolean forUpdate )
  {
    final ProgAuthorDataEvidLinkKey key = new ProgAuthorDataEvidLinkKey();
    key.progAuthorDataEvidLinkID = progAuthorDataEvidLinkID;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      // Rethrown unchanged so that an AppRuntimeException is never wrapped a second time by the
      // catch below.
      throw e;
    } catch (Exception e) {
      // Any other exception, checked or unchecked, is wrapped, so this method needs no throws
      // clause.
      throw new AppRuntimeException(e);
    }
  }
  /**
  * Creates a database record with a unique key
  * and details from the supplied
  * structure.
  *
  * @param dtls Structure containing the details of the ProgAuthorDataEvidLink. The
  * primary key will be populated by this method
  */
  @Override
  public void insert(ProgAuthorDataEvidLinkDtls dtls) {

    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
  * Not supported; always throws an UnimplementedException.
  *
  * @param dtls ProgAuthorDataEvidLinkDtls structure containing the modified data
  */
  @Override
  public void modifyNoLock( ProgAuthorDataEvidLinkDtls dtls ) {
    throw new UnimplementedException();
  }

  /**
  * Not supported; always throws an UnimplementedException.
  *
  * @param dtls
  * ProgAuthorDataEvidLinkDtls
  * structure containing the modified data
  * @param versionNo Version No from details
  */
  @Override
  public void modifyWithOptimisticLock( ProgAuthorDataEvidLinkDtls dtls, int versionNo) {
    throw new UnimplementedException();
  }

  /**
  * Not supported; always throws an UnimplementedException.
  *
  * @param progAuthorDataEvidLinkID the record to be removed
  */
  @Override
  public void remove(Long progAuthorDataEvidLinkID){
    throw new UnimplementedException();
  }

  //Finder Methods
  /**
   * Searches ProgAuthorDataEvidLink records by ProgramAuthorisationData
   * 
   * @param programAuthorisationDataID
   * @return An array of details of all ProgAuthorDataEvidLink records with matching criteria
   */
  public ProgAuthorDataEvidLinkDtls[] searchByProgramAuthorisation(
      final Long programAuthorisationDataID) {
    final SearchByProgramAuthorisation key = new SearchByProgramAuthorisation();
    key.programAuthorisationDataID = programAuthorisationDataID;
    try {
      // Builds one array holding every matching row. Use the ReadmultiOperation overload to handle
      // rows one at a time instead.
      return getWrappedEntity()
          .searchByProgramAuthorisation(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches ProgAuthorDataEvidLink records by ProgramAuthorisationData
   * @param rmop generic type for "walking" a result set with no arguments
   * @param programAuthorisationDataID
   */
  public void searchByProgramAuthorisation(
      final ReadmultiOperation<ProgAuthorDataEvidLinkDtls> rmop,
      final Long programAuthorisationDataID) {
    final SearchByProgramAuthorisation key = new SearchByProgramAuthorisation();
    key.programAuthorisationDataID = programAuthorisationDataID;
    try {
      // The wrapped search hands the rows to rmop and this method returns nothing; the caller
      // collects results through rmop.
      getWrappedEntity().searchByProgramAuthorisation(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
