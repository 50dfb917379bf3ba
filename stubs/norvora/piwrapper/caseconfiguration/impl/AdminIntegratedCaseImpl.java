// Stands in for the platform's AdminIntegratedCaseImpl: an integrated case configuration over its CaseConfiguration row.
package norvora.piwrapper.caseconfiguration.impl;

class AdminIntegratedCaseImpl extends CaseConfigurationDAOImpl.StoredCaseConfiguration
  implements AdminIntegratedCase {

  @Override
  public String getOwnershipStrategyName() {
    return getDtls().ownershipStrategyName;
  }
}
