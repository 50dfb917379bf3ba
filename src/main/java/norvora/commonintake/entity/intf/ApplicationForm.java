/*
 * Declares operations on stored metadata for application forms: insert, keyed read and modify,
 * plus a search that finds the forms belonging to one intake application. The search comes in a
 * list-returning form and a form that hands results to a ReadmultiOperation. All methods declare
 * AppException and InformationalException.
 */
package norvora.commonintake.entity.intf;

import norvora.commonintake.entity.struct.ApplicationFormDtls;
import norvora.commonintake.entity.struct.ApplicationFormDtlsList;
import norvora.commonintake.entity.struct.ApplicationFormIntakeApplicationKey;
import norvora.commonintake.entity.struct.ApplicationFormKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity to store metadata about the application forms in intake application
 * data.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ApplicationForm{

  public void insert(ApplicationFormDtls dtls) throws AppException,
    InformationalException;

  public ApplicationFormDtls read(ApplicationFormKey key) throws AppException,
    InformationalException;

  public ApplicationFormDtls read(ApplicationFormKey key, boolean lock)
    throws AppException, InformationalException;

  /**
   * Same key as the plain read, with a NotFoundIndicator in front. The next overload also adds a
   * lock flag after the key.
   */
  public ApplicationFormDtls read(NotFoundIndicator nfi, ApplicationFormKey key)
    throws AppException, InformationalException;

  public ApplicationFormDtls read(NotFoundIndicator nfi,
    ApplicationFormKey key, boolean lock) throws AppException,
    InformationalException;

  public void modify(ApplicationFormKey key, ApplicationFormDtls dtls)
    throws AppException, InformationalException;

  /**
   * The key here is the intake application key, not the form key, so one call can yield several
   * form records.
   */
  public ApplicationFormDtlsList searchByIntakeApplication(
    ApplicationFormIntakeApplicationKey key) throws AppException,
    InformationalException;

  public void searchByIntakeApplication(
    ApplicationFormIntakeApplicationKey key,
    ReadmultiOperation<ApplicationFormDtls> operation) throws AppException,
    InformationalException;

}
