// Stands in for the platform's Session_Factory: makes rules sessions.
package norvora.creole.execution.session;

import norvora.creole.storage.DataStorage;

public final class Session_Factory {

  private static final Session_Factory kFactory = new Session_Factory();

  private Session_Factory() {
  }

  public static Session_Factory getFactory() {
    return kFactory;
  }

  public Session newInstance(final RecalculationsProhibited strategy,
    final DataStorage storage) {
    return new Session(strategy, storage);
  }
}
