/*
 * Checks that a program type's client selection strategy fits the program authorization strategy
 * of its application case configuration, adding validation errors instead of throwing. It also
 * reports whether a program application's type has a product configured.
 */
package norvora.commonintake.impl;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.message.impl.PROGRAMTYPEExceptionCreator;

/**
 * Program Type Validation helper
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class ProgramTypeValidationHelper {

  public void crossEntityValidate(final ProgramType programType) {

    // Nothing to check if this isn't an Application Case Admin Case Type
    if (!programType.getCaseType().equals(
        CASETYPECODEEntry.APPLICATION_CASE)) {
      // Other case types get no checks and no errors.
      return;
    }

    // The cast holds only if an application case type's configuration is an ApplicationCaseAdmin.
    final ApplicationCaseAdmin applicationCaseAdmin =
      (ApplicationCaseAdmin) programType.getCaseConfiguration();

    // Under PROGRAM authorization, a product ID other than zero combined with NOT_SPECIFIED client
    // selection is the only failing case; with product ID 0 any strategy passes.
    if (applicationCaseAdmin.getProgramAuthorizationStrategy()
      .equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM)) {

      // Product configured and client selection strategy of 'Not Specified'
      // are not a valid combination
      if (!(programType.getProduct().getID() == 0)
        && programType.getClientSelectionStrategy().equals(
          CLIENTSELECTIONSTRATEGYEntry.NOT_SPECIFIED)) {

        ValidationHelper
          .addValidationError(PROGRAMTYPEExceptionCreator
            .ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_PROGRAM_AND_PRODUCT_SELECTED());
      }

    } else if (applicationCaseAdmin.getProgramAuthorizationStrategy()
      .equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION)) {

      // Client selection strategy of anything apart from 'Not Specified'
      // is not a valid combination
      if (!programType.getClientSelectionStrategy().equals(
        CLIENTSELECTIONSTRATEGYEntry.NOT_SPECIFIED)) {
        ValidationHelper
          .addValidationError(PROGRAMTYPEExceptionCreator
            .ERR_XRV_CLIENT_SELECTION_STRATEGY_IF_PROGRAM_AUTHORISATION_STRATEGY_IS_APPLICATION());
      }
    }
  }

  /**
   * A product ID of zero means no product is configured: ID 0 returns false, while ID 42 returns
   * true.
   */
  public boolean isProductConfigured(final IntakeProgramApplication program)
    throws InformationalException {
    if (!(program.getProgramType().getProduct().getID() == 0)) {
      return true;
    }
    return false;
  }

}
