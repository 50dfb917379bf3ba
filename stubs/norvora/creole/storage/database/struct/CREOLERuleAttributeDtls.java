// Stands in for the platform's struct CREOLERuleAttributeDtls: a row of table CREOLERuleAttribute, one attribute of a rule class.
package norvora.creole.storage.database.struct;

import norvora.util.type.DeepCloneable;

public class CREOLERuleAttributeDtls implements DeepCloneable {

  public long ruleAttributeID = 0L;

  public long ruleClassID = 0L;

  public String name = "";

  /** From 1: the attribute takes the rule object's constructor argument of that number. */
  public int argumentNo = 0;

  /**
   * String, Number, Long, Boolean, Code:TableName, List, a rule class name (a rule object) or
   * List:ClassName (rule objects).
   */
  public String valueType = "";

  /**
   * How the value is calculated: empty for an argument or a specified value; java:Class.method for
   * a static method taking (Session, RuleObject); otherwise SQL, a SELECT or an expression, whose
   * :names are the rule object's other attributes.
   */
  public String expression = "";
}
