// Stands in for the platform's MilestoneDeliveryDAO: reads milestone deliveries by ID.
package norvora.piwrapper.milestonedelivery.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(MilestoneDeliveryDAOImpl.class)
public interface MilestoneDeliveryDAO extends StandardDAO<MilestoneDelivery> {
}
