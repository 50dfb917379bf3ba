package norvora.commonintake.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.fact.ProgramReopenInfoFactory;
import norvora.commonintake.entity.intf.ProgramReopenInfo;
import norvora.commonintake.entity.struct.ProgramReopenInfoDtls;
import norvora.commonintake.entity.struct.ProgramReopenInfoKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 * Adapts the ProgramReopenInfo entity to EntityAdapter, keyed by programReopenInfoID. As a Guice
 * singleton, one instance and its wrapped entity are shared by every caller that gets it from the
 * same injector.
 */
@Singleton
public final class ProgramReopenInfoAdapter implements EntityAdapter<Long, ProgramReopenInfoDtls> {

  /**
   * Maximum length for the comments field
   */
  public static final int kMaxLength_comments =
    300;

  /**
   * Maximum length for the reason field
   */
  public static final int kMaxLength_reason =
    10;

  /**
   * Maximum length for the createdBy field
   */
  public static final int kMaxLength_createdBy =
    64;

  // wrapped entity object built lazily
  private
      ProgramReopenInfo _wrappedEntity;

  /**
   * Builds the wrapped entity on the first call and returns that same object on every later call.
   */
  private ProgramReopenInfo
      getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = ProgramReopenInfoFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Retrieves the version number for an instance of the norvora.commonintake.entity.struct.ProgramReopenInfoDtls details structure.
   *
   * @param dtls
   *          The instance of {@link ProgramReopenInfoDtls} to be checked.
   *
   * @return The version number.
   */
  @Override
  public int getVersionNo(ProgramReopenInfoDtls dtls) {
    return dtls.versionNo;
  }

  /**
   * Retrieves the details class for norvora.commonintake.entity.struct.ProgramReopenInfoDtls.
   *
   * @return ProgramReopenInfoDtls.class
   */
  @SuppressWarnings("rawtypes")
  public Class<ProgramReopenInfoDtls> getDtlsClass() {
    return ProgramReopenInfoDtls.class;
  }

  /**
   * Retrieves the primary key for an instance of the norvora.commonintake.entity.struct.ProgramReopenInfoDtls details structure. This is obtained from the details class.
   *
   * @param dtls
   *          The instance of {@link ProgramReopenInfoDtls} to be checked.
   *
   * @return The key instance.
   */
  @Override
  public Long getKey(ProgramReopenInfoDtls dtls) {
    return dtls.programReopenInfoID;
  }

  /**
   * Invokes the constructor for the norvora.commonintake.entity.struct.ProgramReopenInfoDtls entity details structure and returns the object created.
   *
   * @return The new details instance created.
   */
  @Override
  public ProgramReopenInfoDtls newDetails() {
    return new ProgramReopenInfoDtls();
  }

  /**
   * Reads a norvora.commonintake.entity.struct.ProgramReopenInfoDtls instance based on the primary key passed in.
   *
   * @param key
   *          The entity primary key.
   * @param forUpdate
   *          True to lock the record for the duration of the transaction, false otherwise.
   *
   * @return The details class obtained.
   */
  @Override
  public ProgramReopenInfoDtls read(Long key, boolean forUpdate) {
    ProgramReopenInfoKey intKey = new ProgramReopenInfoKey();
    intKey.programReopenInfoID = key;
    // AppRuntimeException passes through unchanged and anything else is wrapped in one, because
    // this method declares no checked exceptions. The first catch must stay ahead of the general
    // one to avoid double wrapping.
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
   * Calls the insert method of the wrapped entity specific to the norvora.commonintake.entity.struct.ProgramReopenInfoDtls details structure.
   *
   * @param dtls
   *          The details class instance.
   */
  @Override
  public void insert(ProgramReopenInfoDtls dtls) {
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
   * Calls the modify method of the wrapped entity specific to the norvora.commonintake.entity.struct.ProgramReopenInfoDtls details structure.
   *
   * @param dtls
   *          The details class instance.
   */
  @Override
  public void modifyNoLock(ProgramReopenInfoDtls dtls) {
    // The key comes from dtls.programReopenInfoID, so that field picks the record that is changed.
    ProgramReopenInfoKey intKey = new ProgramReopenInfoKey();
    intKey.programReopenInfoID = dtls.programReopenInfoID;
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
   * Sets the version number read earlier on the norvora.commonintake.entity.struct.ProgramReopenInfoDtls instance and modifies it.
   *
   * @param dtls
   *          The details class instance.
   * @param oldVersionNo
   *          The version number of the record at read time.
   */
  @Override
  public void modifyWithOptimisticLock(ProgramReopenInfoDtls dtls, int oldVersionNo) {
    // Replaces whatever versionNo dtls holds with the read-time value before the modify.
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
   * Returns every reopen record for the given intake program application as one array.
   */
  public ProgramReopenInfoDtls[] searchByProgramApplication(java.lang.Long intakeProgramApplicationID) {
    // The search key struct belongs to the workspaceservices intake package rather than this
    // entity's own struct package.
    IntakeProgramApplicationKey intKey = new IntakeProgramApplicationKey();
    intKey.intakeProgramApplicationID = intakeProgramApplicationID;
    try {
      return getWrappedEntity().searchByProgramApplication(intKey).dtls.items();
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form: rows go to output instead of being returned, so the full result is never built
   * as an array here.
   */
  public void searchByProgramApplication(ReadmultiOperation<ProgramReopenInfoDtls> output,java.lang.Long intakeProgramApplicationID) {
    IntakeProgramApplicationKey intKey = new IntakeProgramApplicationKey();
    intKey.intakeProgramApplicationID = intakeProgramApplicationID;
    try {
      getWrappedEntity().searchByProgramApplication(intKey,output);
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
