// Stands in for the platform's RuleObjectWrapper: the base of the module's typed views of a rule object.
package norvora.creole.execution;

public abstract class RuleObjectWrapper {

  private final RuleObject ruleObject;

  protected RuleObjectWrapper(final RuleObject ruleObject) {
    this.ruleObject = ruleObject;
  }

  /** The value of the rule object's attribute, as the caller's type. */
  @SuppressWarnings("unchecked")
  protected <T> T getValue(final String attributeName) {
    return (T) ruleObject.getAttributeValue(attributeName).getValue();
  }
}
