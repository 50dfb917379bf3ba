// Stands in for the platform's ABSTRACTSESSION: rules session messages.
package norvora.creole.message;

import norvora.util.exception.MessageEntry;

public final class ABSTRACTSESSION {

  public static final MessageEntry RULE_SET_DOES_NOT_CONTAIN_RULE_CLASS =
    new MessageEntry("ABSTRACTSESSION", "RULE_SET_DOES_NOT_CONTAIN_RULE_CLASS",
      "The rule set %1$s does not contain the rule class %2$s.");

  private ABSTRACTSESSION() {
  }
}
