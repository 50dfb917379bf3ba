// Stands in for the platform's TriageConfiguration: whether triage is enabled, from the setting norvora.triage.enabled (absent: not enabled).
package norvora.intaketriage.impl;

import norvora.util.resources.Configuration;

public class TriageConfiguration {

  public boolean isEnabled() {
    return Configuration.getBooleanProperty("norvora.triage.enabled");
  }
}
