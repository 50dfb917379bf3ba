/*
 * Provides empty implementations of both program reopen hooks, so a subclass can override only the
 * before- or after-reopen callback it needs; as written, each hook returns without doing anything.
 */
package norvora.commonintake.impl;

import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

@AccessLevel(AccessLevelType.EXTERNAL)
public class AbstractProgramReopenEvents implements ProgramReopenEvents {

  @Override
  public void preReopen(IntakeProgramApplication intakeProgramApplicationObj)
    throws InformationalException {
  }

  @Override
  public void postReopen(IntakeProgramApplication intakeProgramApplicationObj)
    throws InformationalException {
  }
}
