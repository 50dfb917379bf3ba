// Stands in for the platform's struct IEGScriptInfoDtls: its fields, as the module reads and sets them.
package norvora.ieg.entity.struct;

import norvora.util.type.DeepCloneable;

public class IEGScriptInfoDtls implements DeepCloneable {

  public String scriptVersion = "";

  public String type = "";
}
