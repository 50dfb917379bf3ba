// Stands in for the platform's struct OrganisationStructureKey: its fields, as the module reads and sets them.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class OrganisationStructureKey implements DeepCloneable {

  public long organisationStructureID = 0L;
}
