// Stands in for the platform's InEditEvidenceManager: whether a rules session reads evidence changes not yet applied.
package norvora.core.sl.infrastructure.propagator.impl;

import norvora.creole.execution.session.Session;

public class InEditEvidenceManager {

  /** The stand-in rules sessions take their data as the module hands it over: nothing to set. */
  public void setUsePendingEvidenceChanges(final Session session, final boolean usePending) {
  }
}
