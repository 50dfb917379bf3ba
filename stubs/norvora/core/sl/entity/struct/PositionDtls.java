// Stands in for the platform's struct PositionDtls: the columns of table Position.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class PositionDtls implements DeepCloneable {

  public boolean leadPositionInd = false;

  public String name = "";

  public long organisationUnitID = 0L;

  public long positionID = 0L;

  public String userName = "";
}
