package norvora.commonintake.authorisation.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.fact.WMAuthorisationInstanceDataFactory;
import norvora.commonintake.authorisation.entity.intf.WMAuthorisationInstanceData;
import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataDtls;
import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for WMAuthorisationInstanceData.
 * 
 * This adapter is incomplete. Access to various methods may not be allowed.
 */
@Singleton
public final class WMAuthorisationInstanceDataAdapter implements
  EntityAdapter<Long, WMAuthorisationInstanceDataDtls> {

  /**
   * The maximum length of field "userName".
   */
  public static final int kMaxLength_userName = 64;
  /**
   * The maximum length of field "comments".
   */
  public static final int kMaxLength_comments = 2000;

  /**
   * Set only by getWrappedEntity. Nothing in this class checks the kMaxLength values above.
   */
  private WMAuthorisationInstanceData _wrappedEntity;

  /**
   * Creates the entity through the factory on the first call only; every later call reuses that
   * same instance.
   */
  private WMAuthorisationInstanceData getWrappedEntity() {

    if (_wrappedEntity == null) {
      _wrappedEntity = WMAuthorisationInstanceDataFactory.newInstance();

    }
    return _wrappedEntity;
  }

  /**
   * Always throws, so this adapter supplies no version number; every modify path below throws too.
   */
  @Override
  public int getVersionNo(WMAuthorisationInstanceDataDtls dtls) {
    throw new UnimplementedException();
  }

  public Class<WMAuthorisationInstanceDataDtls> getDtlsClass() {
    return WMAuthorisationInstanceDataDtls.class;
  }

  @Override
  public Long getKey(WMAuthorisationInstanceDataDtls dtls) {
    // Returns the ID field as it stands; it is only meaningful once insert has populated it or
    // read has returned it.
    return dtls.wmAuthorisationInstanceDataID;
  }

  /**
  * Return a new <code>WMAuthorisationInstanceDataDtls</code> structure.
  *
  * @return  The new <code>WMAuthorisationInstanceDataDtls</code> structure
  */
  @Override
  public WMAuthorisationInstanceDataDtls newDetails() {
    return new WMAuthorisationInstanceDataDtls();
  }

  /**
  * Reads the associated WMAuthorisationInstanceDataDtls
  * with the given
  * key information. If no row
  * is found, an exception is
  * thrown.
  *
  *
  * @param wmAuthorisationInstanceDataID - the primary key
  * @param forUpdate <code>true</code> if a WMAuthorisationInstanceDataDtlsModify object
  * would be subsequently used to modify a record. This will cause
  * the record to be locked when it is read.
  *
  * @return The <code>WMAuthorisationInstanceDataDtls</code> structure that was read.
  */
  @Override
  public WMAuthorisationInstanceDataDtls read(
    Long wmAuthorisationInstanceDataID, boolean forUpdate) {
    final WMAuthorisationInstanceDataKey key =
      new WMAuthorisationInstanceDataKey();
    key.wmAuthorisationInstanceDataID = wmAuthorisationInstanceDataID;
    try {
      return getWrappedEntity().read(key,
        forUpdate);
    } catch (AppRuntimeException e) {
      // Rethrown unchanged so that an AppRuntimeException is never wrapped twice.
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
  * @param dtls Structure containing the details of the WMAuthorisationInstanceData. The
  * primary key will be populated by this method
  */
  @Override
  public void insert(WMAuthorisationInstanceDataDtls dtls) {

    try {
      // Insert and read are the only operations here that reach the database. Records created here
      // cannot be changed or removed through this adapter.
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
  * @param dtls WMAuthorisationInstanceDataDtls structure containing the modified data
  */
  @Override
  public void modifyNoLock(WMAuthorisationInstanceDataDtls dtls) {
    throw new UnimplementedException();
  }

  /**
  * Not supported; always throws an UnimplementedException.
  *
  * @param dtls
  * WMAuthorisationInstanceDataDtls
  * structure containing the modified data
  * @param versionNo Version No from details
  */
  @Override
  public void modifyWithOptimisticLock(WMAuthorisationInstanceDataDtls dtls,
    int versionNo) {
    // Throws without touching dtls, so the versionNo argument is never copied into the structure.
    throw new UnimplementedException();
  }

  /**
  * Not supported; always throws an UnimplementedException.
  *
  * @param wmAuthorisationInstanceDataID the record to be removed
  */
  @Override
  public void remove(Long wmAuthorisationInstanceDataID) {
    throw new UnimplementedException();
  }

}
