// Stands in for the platform's OrgObjectLinkDAO: reads organisation object links by ID.
package norvora.piwrapper.organization.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(OrgObjectLinkDAOImpl.class)
public interface OrgObjectLinkDAO extends StandardDAO<OrgObjectLink> {

  /** The first link to the user, null when the user has none. */
  OrgObjectLink readByUsername(String userName);
}
