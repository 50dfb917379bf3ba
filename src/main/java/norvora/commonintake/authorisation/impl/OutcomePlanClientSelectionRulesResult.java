package norvora.commonintake.authorisation.impl;

import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.AttributeValue;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;
import norvora.creole.value.CREOLENumber;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * With this object, callers get the IDs of participants to be included on the
 * outcome plan. It wraps the RuleObject returned from a rules call.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class OutcomePlanClientSelectionRulesResult extends RuleObjectWrapper {

  /**
   * Name of the attribute to retrieve from this rule object.
   */
  private static final String CLIENTS = "outcomePlanClients";

  public OutcomePlanClientSelectionRulesResult(
    RuleObject ruleObject) {
    super(ruleObject);
  }

  /**
   * Gets IDs of clients which should participate in an outcome plan.
   * Retrieves them from the underlying rule object.
   *
   * @return IDs of clients which should participate in an outcome plan
   */
  public final List<Long> getClients() {

    List<Long> clients = new ArrayList<Long>();

    List<RuleObject> clientsRuleObjects;

    // A missing attribute value or a failed rule calculation gives an empty list, so callers never
    // get null and must read empty as "no clients".
    try {
      clientsRuleObjects = (List<RuleObject>) getValue(CLIENTS);
      if (clientsRuleObjects == null) {
        return clients;
      }
    } catch (CalculationException calcEx) {
      return clients;
    }

    for (RuleObject clientObject : clientsRuleObjects) {

      AttributeValue participantRoleID = clientObject
        .getAttributeValue("participantRoleID");

      // Clients whose participantRoleID evaluates to null are skipped. The order follows the rule
      // list, and duplicates are kept.
      CREOLENumber concernRoleID = (CREOLENumber) participantRoleID.getValue();

      if (concernRoleID != null) {
        clients.add(concernRoleID.longValue());
      }
    }

    return clients;
  }

}
