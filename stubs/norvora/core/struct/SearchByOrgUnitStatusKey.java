// Stands in for the platform's struct SearchByOrgUnitStatusKey: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class SearchByOrgUnitStatusKey implements DeepCloneable {

  public Date effectiveDate = Date.kZeroDate;

  public long organisationStructureID = 0L;

  public long organisationUnitID = 0L;

  public String recordStatus = "";
}
