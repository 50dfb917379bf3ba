// Stands in for the platform's struct SQLStatement: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class SQLStatement implements DeepCloneable {

  public String sqlStatement = "";
}
