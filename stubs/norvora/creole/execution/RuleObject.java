// Stands in for the platform's RuleObject: an object of a rule class in a session, with a value for each attribute.
package norvora.creole.execution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.database.struct.CREOLERuleAttributeDtls;

public final class RuleObject {

  private final Session session;

  private final RuleClass ruleClass;

  private final boolean inMemory;

  private final Map<String, AttributeValue> values = new HashMap<>();

  /** The arguments are specified on the class's argument attributes, in argument order. */
  public RuleObject(final Session session, final RuleClass ruleClass, final boolean inMemory,
    final Object[] arguments) {
    this.session = session;
    this.ruleClass = ruleClass;
    this.inMemory = inMemory;
    final List<CREOLERuleAttributeDtls> parameters = ruleClass.arguments();
    if (arguments.length > parameters.size()) {
      throw new CalculationException("The rule class " + ruleClass.getName() + " takes "
        + parameters.size() + " arguments, not " + arguments.length + ".");
    }
    for (int i = 0; i < arguments.length; i++) {
      getAttributeValue(parameters.get(i).name).specifyValue(arguments[i]);
    }
  }

  public Session getSession() {
    return session;
  }

  public RuleClass getRuleClass() {
    return ruleClass;
  }

  /** Whether the session keeps this object's values once calculated. */
  public boolean isInMemory() {
    return inMemory;
  }

  /** The value of an attribute of the class; one the class lacks raises CalculationException. */
  public AttributeValue getAttributeValue(final String name) {
    AttributeValue value = values.get(name);
    if (value == null) {
      final CREOLERuleAttributeDtls attribute = ruleClass.attribute(name);
      if (attribute == null) {
        throw new CalculationException(
          "The rule class " + ruleClass.getName() + " has no attribute " + name + ".");
      }
      value = new AttributeValue(this, attribute);
      values.put(name, value);
    }
    return value;
  }
}
