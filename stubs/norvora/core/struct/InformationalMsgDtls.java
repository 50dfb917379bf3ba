// Stands in for the platform's struct InformationalMsgDtls: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class InformationalMsgDtls implements DeepCloneable {

  public String informationMsgTxt = "";
}
