// Stands in for the platform's EvidenceValidationMode: the evidence validations suppressed in the current call, kept in its facade scope under "suppressValidations".
package norvora.evidence.impl;

public final class EvidenceValidationMode {

  private final long filter;

  /** Every validation is suppressed, but those that the filter keeps. */
  public EvidenceValidationMode(final long filter) {
    this.filter = filter;
  }

  public long getFilter() {
    return filter;
  }
}
