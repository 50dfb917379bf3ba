// Stands in for the platform's struct CREOLERuleSetDtls: a row of table CREOLERuleSet, one stored rule set.
package norvora.creole.storage.database.struct;

import norvora.util.type.DeepCloneable;

public class CREOLERuleSetDtls implements DeepCloneable {

  public long ruleSetID = 0L;

  /** The name by which the module reads the rule set. */
  public String name = "";
}
