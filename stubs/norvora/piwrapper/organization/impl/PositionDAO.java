// Stands in for the platform's PositionDAO: reads a position of the organisation structure, by ID.
package norvora.piwrapper.organization.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(PositionDAOImpl.class)
public interface PositionDAO {

  OrgObject get(Long positionID);
}
