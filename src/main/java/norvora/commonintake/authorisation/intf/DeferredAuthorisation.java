package norvora.commonintake.authorisation.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This BPO class contains the deferred processing related to
 * authorisation. This is executed asynchronously.
 */
@jakarta.annotation.Generated("GenerateInterface")
@BizInterface(BizInterfaceType.PROCESS)
public interface DeferredAuthorisation {

  /**
   * Authorises the program(s).
   *
   * @param applicationID
   * Identifies the application whose program(s) to authorise
   *
   * @param identifyRelatedProgramApplication
   * Identifies the association between application and program
   *
   * @param authoriseAllUnAuthorisedPrograms
   * A boolean flag indicating whether to authorise all un-authorised programs
   * for the specified application ID
   */
  @FacadeMethod(audit = false, tx = true, bizDate = "")
  public void authoriseProgram(final long applicationID,
    final long identifyRelatedProgramApplication,
    final boolean authoriseAllUnAuthorisedPrograms)
    throws AppException, InformationalException;

  /**
   * Authorises the application(s).
   *
   * @param applicationID
   * Identifies the application to authorise
   *
   * @param identifyRelatedProgramApplication
   * Identifies the association between application and program
   *
   * @param authoriseAllUnAuthorisedPrograms
   * A boolean flag indicating whether to authorise all unauthorised programs
   * for the specified application ID
   */
  @FacadeMethod(audit = false, tx = true, bizDate = "")
  public void authoriseApplication(final long applicationID,
    final long identifyRelatedProgramApplication,
    final boolean authoriseAllUnAuthorisedPrograms)
    throws AppException, InformationalException;

}
