// Stands in for the platform's AdminIntegratedCase: the configuration of an integrated case type, a CaseConfiguration row of case type integrated case.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(AdminIntegratedCaseImpl.class)
public interface AdminIntegratedCase extends CaseConfiguration {

  /** The strategy that names the owner of new cases of the type; empty when none. */
  String getOwnershipStrategyName();
}
