package norvora.commonintake.authorisation.impl;

import norvora.commonintake.impl.ApplicationCase;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * Extension point called before a program is deferred at the authorisation stage; subclasses
 * override preDeferredAuthorisation, and the default does nothing.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class ProgramAuthorisationDeferringEvents {

  /**
   * Default constructor for the program authorisation deferring events
   */
  public ProgramAuthorisationDeferringEvents() {
    // Default constructor
  }

  /**
   * Event which runs before a program is deferred the authorised program stage
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @throws AppException
   * @throws InformationalException
   */
  public void preDeferredAuthorisation(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {
    // do nothing in this default implementation

  }

}
