// Stands in for the platform's struct OrganisationUnitDtls: the columns of table OrganisationUnit.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class OrganisationUnitDtls implements DeepCloneable {

  public String name = "";

  public long organisationStructureID = 0L;

  public long organisationUnitID = 0L;
}
