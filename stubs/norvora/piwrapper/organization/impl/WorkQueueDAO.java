// Stands in for the platform's WorkQueueDAO: reads a work queue of the organisation structure, by ID.
package norvora.piwrapper.organization.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(WorkQueueDAOImpl.class)
public interface WorkQueueDAO {

  OrgObject get(Long workQueueID);
}
