// Stands in for the platform's RuleClass: a class of a rule set, its attributes and the class it extends.
package norvora.creole.ruleitem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import norvora.creole.storage.database.struct.CREOLERuleAttributeDtls;

public final class RuleClass {

  private final RuleSet ruleSet;

  private final String name;

  private final String extendsClass;

  private final Map<String, CREOLERuleAttributeDtls> attributes = new LinkedHashMap<>();

  /** The class extended, once looked up. */
  private RuleClass parent;

  public RuleClass(final RuleSet ruleSet, final String name, final String extendsClass,
    final List<CREOLERuleAttributeDtls> attributes) {
    this.ruleSet = ruleSet;
    this.name = name;
    this.extendsClass = extendsClass;
    for (final CREOLERuleAttributeDtls attribute : attributes) {
      this.attributes.put(attribute.name, attribute);
    }
  }

  public String getName() {
    return name;
  }

  /** Whether other is this class or extends it, directly or through other classes. */
  public boolean isAssignableFrom(final RuleClass other) {
    for (RuleClass ruleClass = other; ruleClass != null; ruleClass = ruleClass.parent()) {
      if (ruleClass.name.equals(name)
        && ruleClass.ruleSet.getName().equals(ruleSet.getName())) {
        return true;
      }
    }
    return false;
  }

  /** The attribute of the name, this class's own or else inherited; null when there is none. */
  public CREOLERuleAttributeDtls attribute(final String attributeName) {
    final CREOLERuleAttributeDtls attribute = attributes.get(attributeName);
    final RuleClass parent = parent();
    return attribute != null || parent == null ? attribute : parent.attribute(attributeName);
  }

  /** The attributes that take the constructor arguments, in argument order. */
  public List<CREOLERuleAttributeDtls> arguments() {
    final Map<String, CREOLERuleAttributeDtls> all = new LinkedHashMap<>();
    final RuleClass parent = parent();
    if (parent != null) {
      for (final CREOLERuleAttributeDtls attribute : parent.arguments()) {
        all.put(attribute.name, attribute);
      }
    }
    all.putAll(attributes);
    final List<CREOLERuleAttributeDtls> result = new ArrayList<>();
    for (final CREOLERuleAttributeDtls attribute : all.values()) {
      if (attribute.argumentNo > 0) {
        result.add(attribute);
      }
    }
    result.sort(Comparator.comparingInt(attribute -> attribute.argumentNo));
    return result;
  }

  /** A class named ClassName in this class's rule set, or RuleSetName.ClassName in another. */
  public RuleClass resolve(final String reference) {
    final int dot = reference.lastIndexOf('.');
    return dot < 0 ? ruleSet.findClass(reference)
      : ruleSet.getManager().readRuleSet(reference.substring(0, dot))
        .findClass(reference.substring(dot + 1));
  }

  private RuleClass parent() {
    if (parent == null && !extendsClass.isEmpty()) {
      parent = resolve(extendsClass);
    }
    return parent;
  }
}
