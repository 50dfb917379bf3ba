// Stands in for the platform's AppealAvailability: whether the appeals module is installed, from the setting that says so.
package norvora.application.appeal.impl;

import norvora.core.impl.EnvVars;
import norvora.util.resources.Configuration;

public class AppealAvailability {

  public boolean isModuleAvalible() {
    return Configuration.getBooleanProperty(EnvVars.ENV_APPEALS_ISINSTALLED);
  }
}
