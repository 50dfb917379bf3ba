// Stands in for the platform's OrgObjectLinkImpl: an organisation object link over its OrgObjectLink row, the object read from the table of its type.
package norvora.piwrapper.organization.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.persistence.helper.SingleTableEntityImpl;

class OrgObjectLinkImpl extends SingleTableEntityImpl<OrgObjectLinkDtls> implements OrgObjectLink {

  @Inject
  private UserDAO userDAO;

  @Inject
  private OrganisationUnitDAO organisationUnitDAO;

  @Inject
  private PositionDAO positionDAO;

  @Inject
  private WorkQueueDAO workQueueDAO;

  @Override
  public ORGOBJECTTYPEEntry getOrgObjectType() {
    return ORGOBJECTTYPEEntry.get(getDtls().orgObjectType);
  }

  @Override
  public Object getOrgObjectIdentifier() {
    return ORGOBJECTTYPEEntry.USER.equals(getOrgObjectType()) ? (Object) getDtls().userName
      : (Object) getDtls().orgObjectReference;
  }

  /** The object of the link; null for a type that is no organisation object. */
  @Override
  public OrgObject getOrgObject() {
    final ORGOBJECTTYPEEntry type = getOrgObjectType();
    if (ORGOBJECTTYPEEntry.USER.equals(type)) {
      return userDAO.get(getDtls().userName);
    } else if (ORGOBJECTTYPEEntry.ORGUNIT.equals(type)) {
      return organisationUnitDAO.get(getDtls().orgObjectReference);
    } else if (ORGOBJECTTYPEEntry.POSITION.equals(type)) {
      return positionDAO.get(getDtls().orgObjectReference);
    } else if (ORGOBJECTTYPEEntry.WORKQUEUE.equals(type)) {
      return workQueueDAO.get(getDtls().orgObjectReference);
    }
    return null;
  }
}
