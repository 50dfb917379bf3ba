// Stands in for the platform's DynamicEvidenceDataDetails: the attribute values of a dynamic evidence record, by attribute name.
package norvora.dynamicevidence.impl;

import java.util.Map;

public final class DynamicEvidenceDataDetails {

  private final Map<String, String> values;

  public DynamicEvidenceDataDetails(final Map<String, String> values) {
    this.values = values;
  }

  public DynamicEvidenceDataAttributeDetails getAttribute(final String name) {
    return new DynamicEvidenceDataAttributeDetails(values.get(name));
  }
}
