package norvora.commonintake.entity.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.fact.ApplicationFormFactory;
import norvora.commonintake.entity.intf.ApplicationForm;
import norvora.commonintake.entity.struct.ApplicationFormDtls;
import norvora.commonintake.entity.struct.ApplicationFormIntakeApplicationKey;
import norvora.commonintake.entity.struct.ApplicationFormKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Adapts the ApplicationForm entity to EntityAdapter, keyed by applicationFormID. As a Guice
 * singleton, one instance and its wrapped entity are shared by every caller that gets it from the
 * same injector.
 */
@Singleton
public final class ApplicationFormAdapter implements EntityAdapter<Long, ApplicationFormDtls> {

  /**
   * Maximum length for the status field
   */
  public static final int kMaxLength_status =
    10;

  // wrapped entity object built lazily
  private
      ApplicationForm _wrappedEntity;

  /**
   * Builds the wrapped entity on the first call and returns that same object on every later call.
   */
  private ApplicationForm
      getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = ApplicationFormFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Retrieves the version number for an instance of the norvora.commonintake.entity.struct.ApplicationFormDtls details structure.
   *
   * @param dtls
   *          The instance of {@link ApplicationFormDtls} to be checked.
   *
   * @return The version number.
   */
  @Override
  public int getVersionNo(ApplicationFormDtls dtls) {
    return dtls.versionNo;
  }

  /**
   * Retrieves the details class for norvora.commonintake.entity.struct.ApplicationFormDtls.
   *
   * @return ApplicationFormDtls.class
   */
  @SuppressWarnings("rawtypes")
  public Class<ApplicationFormDtls> getDtlsClass() {
    return ApplicationFormDtls.class;
  }

  /**
   * Retrieves the primary key for an instance of the norvora.commonintake.entity.struct.ApplicationFormDtls details structure. This is obtained from the details class.
   *
   * @param dtls
   *          The instance of {@link ApplicationFormDtls} to be checked.
   *
   * @return The key instance.
   */
  @Override
  public Long getKey(ApplicationFormDtls dtls) {
    return dtls.applicationFormID;
  }

  /**
   * Invokes the constructor for the norvora.commonintake.entity.struct.ApplicationFormDtls entity details structure and returns the object created.
   *
   * @return The new details instance created.
   */
  @Override
  public ApplicationFormDtls newDetails() {
    return new ApplicationFormDtls();
  }

  /**
   * Reads a norvora.commonintake.entity.struct.ApplicationFormDtls instance based on the primary key passed in.
   *
   * @param key
   *          The entity primary key.
   * @param forUpdate
   *          True to lock the record for the duration of the transaction, false otherwise.
   *
   * @return The details class obtained.
   */
  @Override
  public ApplicationFormDtls read(Long key, boolean forUpdate) {
    ApplicationFormKey intKey = new ApplicationFormKey();
    intKey.applicationFormID = key;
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
   * Calls the insert method of the wrapped entity specific to the norvora.commonintake.entity.struct.ApplicationFormDtls details structure.
   *
   * @param dtls
   *          The details class instance.
   */
  @Override
  public void insert(ApplicationFormDtls dtls) {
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
   * Calls the modify method of the wrapped entity specific to the norvora.commonintake.entity.struct.ApplicationFormDtls details structure.
   *
   * @param dtls
   *          The details class instance.
   */
  @Override
  public void modifyNoLock(ApplicationFormDtls dtls) {
    // The key comes from dtls.applicationFormID, so that field picks the record that is changed.
    ApplicationFormKey intKey = new ApplicationFormKey();
    intKey.applicationFormID = dtls.applicationFormID;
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
   * Sets the version number read earlier on the norvora.commonintake.entity.struct.ApplicationFormDtls instance and modifies it.
   *
   * @param dtls
   *          The details class instance.
   * @param oldVersionNo
   *          The version number of the record at read time.
   */
  @Override
  public void modifyWithOptimisticLock(ApplicationFormDtls dtls, int oldVersionNo) {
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
   * Returns every form for the given intake application as one array.
   */
  public ApplicationFormDtls[] searchByIntakeApplication(java.lang.Long intakeApplicationID) {
    ApplicationFormIntakeApplicationKey intKey = new ApplicationFormIntakeApplicationKey();
    intKey.intakeApplicationID = intakeApplicationID;
    try {
      return getWrappedEntity().searchByIntakeApplication(intKey).dtls.items();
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
  public void searchByIntakeApplication(ReadmultiOperation<ApplicationFormDtls> output,java.lang.Long intakeApplicationID) {
    ApplicationFormIntakeApplicationKey intKey = new ApplicationFormIntakeApplicationKey();
    intKey.intakeApplicationID = intakeApplicationID;
    try {
      getWrappedEntity().searchByIntakeApplication(intKey,output);
    } catch (AppRuntimeException e) {
      // do nothing, just rethrow these exceptions
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
