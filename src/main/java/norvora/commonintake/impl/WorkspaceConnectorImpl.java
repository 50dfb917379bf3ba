/*
 * Answers whether an application case configuration grants authorization per program or per
 * application. Each method loads the configuration record by its ID through the injected DAO and
 * compares its authorization strategy with one code-table entry.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.WorkspaceConnector;

/**
 * Implements WorkspaceConnector class.
 *
 */
public class WorkspaceConnectorImpl implements WorkspaceConnector {

  @Inject private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isAuthStrategyProgram(final long caseConfiguration) {
    final ApplicationCaseAdmin applicationCaseAdmin
    = applicationCaseAdminDAO.get(caseConfiguration);

    // The constant is the receiver of equals, so a null strategy on the record gives false rather
    // than an exception.
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM
      .equals(applicationCaseAdmin.getProgramAuthorizationStrategy())) {
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isAuthStrategyApplication(final long caseConfiguration) {
    final ApplicationCaseAdmin applicationCaseAdmin
    = applicationCaseAdminDAO.get(caseConfiguration);

    // A strategy that is neither entry makes both methods return false.
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION
      .equals(applicationCaseAdmin.getProgramAuthorizationStrategy())) {
      return true;
    }
    return false;
  }
}
