/*
 * Persistent link stating that a client concern role takes part, with a given role type, in a
 * work-management authorisation instance data record. Getters resolve the linked objects, setters
 * record their references, and the link can be inserted as a standard entity.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(PDClientWMAuthorisationInstanceDataLinkImpl.class)
interface PDClientWMAuthorisationInstanceDataLink
  extends StandardEntity, Insertable {

  WMAuthorisationInstanceData getWMAuthorisationInstanceData();

  ConcernRole getClientConcernRole();

  CASEPARTICIPANTROLETYPEEntry getRoleType();

  void setWMAuthorisationInstanceData(WMAuthorisationInstanceData item);

  void setClientConcernRole(ConcernRole item);

  void setRoleType(CASEPARTICIPANTROLETYPEEntry item);

}
