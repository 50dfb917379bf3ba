// Stands in for the platform's struct SearchByScriptIDAndStatusKey: its fields, as the module reads and sets them.
package norvora.ieg.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByScriptIDAndStatusKey implements DeepCloneable {

  public String scriptID = "";

  public String status = "";
}
