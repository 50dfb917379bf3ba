// Stands in for the platform's RuleSet: the rule classes of a stored rule set, by name.
package norvora.creole.ruleitem;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import norvora.creole.message.ABSTRACTSESSION;
import norvora.creole.storage.database.RuleSetManager;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;

public final class RuleSet {

  private final RuleSetManager manager;

  private final String name;

  private final Map<String, RuleClass> classes = new LinkedHashMap<>();

  public RuleSet(final RuleSetManager manager, final String name) {
    this.manager = manager;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void addClass(final RuleClass ruleClass) {
    classes.put(ruleClass.getName(), ruleClass);
  }

  /** The rule class of the name, as findClass finds it. */
  public RuleClass getClass(final String className) {
    return findClass(className);
  }

  /** The rule class of the name; a name that the rule set lacks raises an AppRuntimeException. */
  public RuleClass findClass(final String className) {
    final RuleClass ruleClass = classes.get(className);
    if (ruleClass == null) {
      throw new AppRuntimeException(
        new AppException(ABSTRACTSESSION.RULE_SET_DOES_NOT_CONTAIN_RULE_CLASS).arg(name)
          .arg(className));
    }
    return ruleClass;
  }

  /** The rule classes, in the order they were stored. */
  public Set<? extends RuleClass> classes() {
    return new LinkedHashSet<>(classes.values());
  }

  RuleSetManager getManager() {
    return manager;
  }
}
