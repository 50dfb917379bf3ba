// Stands in for the platform's OrgObjectLink: a link to an organisation object that owns cases, over its OrgObjectLink row.
package norvora.piwrapper.organization.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.util.persistence.StandardEntity;

@ImplementedBy(OrgObjectLinkImpl.class)
public interface OrgObjectLink extends StandardEntity {

  ORGOBJECTTYPEEntry getOrgObjectType();

  /** The user name (a String) of a user, the ID (a Long) of the other organisation objects. */
  Object getOrgObjectIdentifier();

  OrgObject getOrgObject();
}
