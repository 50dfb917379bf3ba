// Stands in for the platform's struct OrganisationDtls: the columns of table Organisation.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class OrganisationDtls implements DeepCloneable {

  public long organisationID = 0L;
}
