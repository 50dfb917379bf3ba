// Stands in for the platform's struct OrganisationUnitKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class OrganisationUnitKey implements DeepCloneable {

  public long organisationUnitID = 0L;
}
