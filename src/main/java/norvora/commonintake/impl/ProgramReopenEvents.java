package norvora.commonintake.impl;

import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * To provide pre and post processing events before and after reopening the
 * program application.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract interface ProgramReopenEvents {

  /**
   * Pre-processing custom extensions for reopening the program.
   *
   * @param intakeProgramApplication
   * @throws InformationalException
   */
  public abstract void preReopen(
    IntakeProgramApplication intakeProgramApplication)
    throws InformationalException;

  /**
   * Post-processing custom extensions for reopening the program.
   *
   * @param intakeProgramApplication
   * @throws InformationalException
   */
  public abstract void postReopen(
    IntakeProgramApplication intakeProgramApplication)
    throws InformationalException;
}
