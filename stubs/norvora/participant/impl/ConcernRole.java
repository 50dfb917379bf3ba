// Stands in for the platform's ConcernRole: a participant, over its ConcernRole row.
package norvora.participant.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.util.persistence.StandardEntity;

@ImplementedBy(ConcernRoleImpl.class)
public interface ConcernRole extends StandardEntity {

  String getName();

  CONCERNROLETYPEEntry getConcernRoleType();
}
