// Stands in for the platform's struct PDCApplicationDetails: its fields, as the module reads and sets them.
package norvora.pdc.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class PDCApplicationDetails implements DeepCloneable {

  public String caseURL = "";

  public Date expiryDate = Date.kZeroDate;

  public String reference = "";

  public String typeDescription = "";
}
