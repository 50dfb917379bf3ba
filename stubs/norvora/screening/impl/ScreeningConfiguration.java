// Stands in for the platform's ScreeningConfiguration: whether screening is enabled, from the setting norvora.screening.enabled (absent: not enabled).
package norvora.screening.impl;

import norvora.util.resources.Configuration;

public class ScreeningConfiguration {

  public boolean isEnabled() {
    return Configuration.getBooleanProperty("norvora.screening.enabled");
  }
}
