package norvora.commonintake.authorisation.impl;

import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;
import norvora.participant.impl.ConcernRole;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for client rules that provide the primary and additional clients
 * for an application.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class ClientSelectionRulesResult extends RuleObjectWrapper {

  /** Field name for the primary client. */
  private static final String PRIMARY_CLIENT = "primaryClient";

  /** Field name for the additional clients. */
  private static final String ADDITIONAL_CLIENTS = "additionalClients";

  /**
   * Constructor.
   *
   * @param ruleObject
   *          RuleObject that this object wraps
   */
  public ClientSelectionRulesResult(final RuleObject ruleObject) {
    super(ruleObject);
  }

  /**
   * Get the primary client.
   *
   * @return The primary client.
   */
  public ConcernRole getPrimaryClient() {

    // The rule value is used without a null check, so a missing primary client reaches Client
    // unguarded.
    final RuleObject primaryClientRuleObject =
      (RuleObject) getValue(PRIMARY_CLIENT);
    final Client primaryClient = new Client(primaryClientRuleObject);
    return primaryClient.getConcernRole();
  }

  /**
   * Get additional clients.
   *
   * @return List of additional clients
   */
  public final List<ConcernRole> getAdditionalClients() {
    final List<ConcernRole> additionalClients = new ArrayList<>();

    final List<RuleObject> additionalClientsRuleObjects;
    try {
      additionalClientsRuleObjects =
        (List<RuleObject>) getValue(ADDITIONAL_CLIENTS);
      // A null list or a failed calculation both give an empty list, so rules may leave additional
      // clients undefined.
      if (additionalClientsRuleObjects == null) {
        return additionalClients;
      }
    } catch (final CalculationException calcEx) {
      return additionalClients;
    }

    for (final RuleObject clientObject : additionalClientsRuleObjects) {
      final Client client = new Client(clientObject);
      final ConcernRole concernRole = client.getConcernRole();
      // Clients with no concern role are dropped instead of being added as nulls.
      if (concernRole != null) {
        additionalClients.add(concernRole);
      }
    }
    return additionalClients;
  }

}
