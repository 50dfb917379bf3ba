/*
 * Data access for the client links of authorisation instance data, adding a lookup that returns
 * every link pointing at one instance data record.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(PDClientWMAuthorisationInstanceDataLinkDAOImpl.class)
interface PDClientWMAuthorisationInstanceDataLinkDAO
  extends StandardDAO<PDClientWMAuthorisationInstanceDataLink> {

  List<PDClientWMAuthorisationInstanceDataLink> search(
    WMAuthorisationInstanceData item);

}
