// Stands in for the platform's MilestoneConfigurationDAO: reads milestone configurations by ID.
package norvora.piwrapper.milestoneconfiguration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(MilestoneConfigurationDAOImpl.class)
public interface MilestoneConfigurationDAO extends StandardDAO<MilestoneConfiguration> {
}
