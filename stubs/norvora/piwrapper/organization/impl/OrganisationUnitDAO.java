// Stands in for the platform's OrganisationUnitDAO: reads an organisation unit of the organisation structure, by ID.
package norvora.piwrapper.organization.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(OrganisationUnitDAOImpl.class)
public interface OrganisationUnitDAO {

  OrgObject get(Long organisationUnitID);
}
