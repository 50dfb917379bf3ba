// Stands in for the platform's EvidenceTypeNature: what differs between evidence natures; here the suppression of their validations in the current call.
package norvora.evidence.impl;

import norvora.util.transaction.TransactionInfo;

public class EvidenceTypeNature {

  /** Suppresses the evidence validations of the current call, but those that the filter keeps. */
  public void suppressAllValidationsWithFilter(final long filter) {
    TransactionInfo.setFacadeScopeObject("suppressValidations", new EvidenceValidationMode(filter));
  }
}
