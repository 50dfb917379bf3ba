// Stands in for the platform's struct CREOLERuleClassDtls: a row of table CREOLERuleClass, one rule class of a rule set.
package norvora.creole.storage.database.struct;

import norvora.util.type.DeepCloneable;

public class CREOLERuleClassDtls implements DeepCloneable {

  public long ruleClassID = 0L;

  public long ruleSetID = 0L;

  public String name = "";

  /**
   * The class that this one extends and whose attributes it inherits, as ClassName (same rule set)
   * or RuleSetName.ClassName; empty for none.
   */
  public String extendsClass = "";
}
