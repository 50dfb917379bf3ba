// Stands in for the platform's DynamicEvidenceDataAttributeDetails: one attribute of a dynamic evidence record and its value.
package norvora.dynamicevidence.impl;

public final class DynamicEvidenceDataAttributeDetails {

  private final String value;

  DynamicEvidenceDataAttributeDetails(final String value) {
    this.value = value;
  }

  /** The value as text; null when the record has no value for the attribute. */
  public String getValue() {
    return value;
  }
}
