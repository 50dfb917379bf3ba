// Stands in for the platform's ConcernRoleImpl: a participant over its ConcernRole row; two of them are equal when they have the same ID.
package norvora.participant.impl;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.struct.ConcernRoleDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;

public class ConcernRoleImpl extends SingleTableEntityImpl<ConcernRoleDtls> implements ConcernRole {

  @Override
  public String getName() {
    return getDtls().concernRoleName;
  }

  @Override
  public CONCERNROLETYPEEntry getConcernRoleType() {
    return CONCERNROLETYPEEntry.get(getDtls().concernRoleType);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof ConcernRole && getID().equals(((ConcernRole) other).getID());
  }

  @Override
  public int hashCode() {
    return getID().hashCode();
  }
}
