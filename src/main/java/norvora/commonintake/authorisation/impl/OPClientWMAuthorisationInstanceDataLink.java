package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This provides an interface to the persistent entity,
 * {@code OPClientWMAuthorisationInstanceDataLink}. An entry in this table
 * represents a link between an instance of {@code WMAuthorisationInstanceData}
 * and a {@code Client}.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(OPClientWMAuthorisationInstanceDataLinkImpl.class)
interface OPClientWMAuthorisationInstanceDataLink extends StandardEntity,

  Insertable {

  /**
   * Returns the {@code WMAuthorisationInstanceData} linked to this entry.
   *
   * @return The linked {@code WMAuthorisationInstanceData}
   */
  public WMAuthorisationInstanceData getWMAuthorisationInstanceData();

  /**
   * Retrieves the client's {@code ConcernRole} linked to this entry.
   *
   * @return The linked {@code ConcernRole}
   */
  public ConcernRole getClientConcernRole();

  /**
   * Retrieves the roleType of this entry.
   *
   * @return The roleType of this entry.
   */
  public CASEPARTICIPANTROLETYPEEntry getRoleType();

  /**
   * Sets the {@code WMAuthorisationInstanceData} linked to this entry.
   *
   * @param wmMAuthorisationInstanceData
   *          The linked WMAuthorisationInstanceData.
   */
  public void setWMAuthorisationInstanceData(
    WMAuthorisationInstanceData wmMAuthorisationInstanceData);

  /**
   * Sets the client {@code ConcernRole} associated with this entry.
   *
   * @param concernRole
   *          The linked client ConcernRole.
   */
  public void setClientConcernRole(ConcernRole concernRole);

  /**
   * Sets the roleType of this entry.
   *
   * @param roleType
   *          The roleType of this entry
   */
  public void setRoleType(CASEPARTICIPANTROLETYPEEntry roleType);

}
