package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.AttributeValue;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;
import norvora.creole.value.CREOLENumber;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to retrieve the client information
 * from the rules results.
 *
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class SampleClientSelectionRulesResult extends RuleObjectWrapper {

  private static final String PRIMARY_CLIENT = "primaryClient";

  private static final String ADDITIONAL_CLIENTS = "additionalClients";

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /**
   * Instances are built with new rather than by Guice, so members are injected by hand. Without
   * this, concernRoleDAO would be null.
   */
  public SampleClientSelectionRulesResult(final RuleObject ruleObject) {
    super(ruleObject);
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Retrieves Primary Client from the rules results.
   * 
   */
  public ConcernRole getPrimaryClient() {

    // Returns null when there is no primaryClient result or when its participantRoleID is null.
    // Otherwise the concern role is loaded by that ID.
    final RuleObject primaryClientRuleObject = (RuleObject) getValue(
      PRIMARY_CLIENT);

    if (primaryClientRuleObject == null) {
      return null;
    } else {
      final AttributeValue participantRoleID = primaryClientRuleObject
        .getAttributeValue("participantRoleID");

      final CREOLENumber concernRoleID = (CREOLENumber) participantRoleID
        .getValue();

      if (concernRoleID != null) {
        return concernRoleDAO.get(concernRoleID.longValue());
      } else {
        return null;
      }
    }

  }

  /**
   * Retrieves additional clients from the rules results and returns
   * the client IDs.
   * 
   */
  public final List<Long> getAdditionalClients() {

    final List<Long> clients = new ArrayList<>();

    List<RuleObject> clientsRuleObjects;
    // A null result and a CalculationException both give an empty list.
    try {
      clientsRuleObjects = (List<RuleObject>) getValue(ADDITIONAL_CLIENTS);
      if (clientsRuleObjects == null) {
        return clients;
      }

    } catch (final CalculationException calcEx) {
      // This is just an example. In real examples if the client selection
      // service uses a rules set that can have a missing additionalClients
      // result then this exception should handled to identify the type
      // of missing result and data error.
      return clients;
    }

    for (final RuleObject clientObject : clientsRuleObjects) {
      final AttributeValue participantRoleID = clientObject
        .getAttributeValue("participantRoleID");
      final CREOLENumber concernRoleID = (CREOLENumber) participantRoleID
        .getValue();
      final ConcernRole concernrole = getPrimaryClient();

      // Entries without an ID and the primary client are skipped, so only additional client IDs
      // remain. Duplicates among the additional clients are kept.
      if (concernRoleID == null || concernrole != null
        && concernrole.getID() == concernRoleID.longValue()) {
        // do not process the primary client or a client without an ID
      } else {
        clients.add(concernRoleID.longValue());
      }

    }

    return clients;
  }
}
