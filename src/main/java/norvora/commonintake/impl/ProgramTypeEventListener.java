/*
 * Hooks into program type events so that cross-entity validation of a program type is handed to
 * the injected validation helper.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.workspaceservices.intake.impl.ProgramType;

/**
 * Program Type event listener.
 */
public class ProgramTypeEventListener extends ProgramType.ProgramTypeEvent {

  @Inject
  private ProgramTypeValidationHelper programTypeValidationHelper;

  @Override
  public void crossEntityValidate(final ProgramType programType) {
    programTypeValidationHelper.crossEntityValidate(programType);
  }

}
