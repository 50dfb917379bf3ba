// Stands in for the platform's OrganisationDAO: reads the one organisation.
package norvora.piwrapper.organization.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(OrganisationDAOImpl.class)
public interface OrganisationDAO {

  Organisation get();
}
