/*
 * Wraps a rule object and resolves its stored concernRoleID into a ConcernRole through an injected
 * DAO.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;
import norvora.creole.value.CREOLENumber;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.RESTRICTED)
class Client extends RuleObjectWrapper {

  private static final String CONCERNROLEID = "concernRoleID";

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  public Client(RuleObject ruleObject) {

    super(ruleObject);
    // Guice only injects objects it creates, so this instance, created with new, needs its fields
    // injected by hand before concernRoleDAO is used.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  public ConcernRole getConcernRole() {
    // An ID of zero means no client is set and returns null without a lookup.
    CREOLENumber clientID = (CREOLENumber) getValue(CONCERNROLEID);
    if ( clientID.longValue() == 0) {
      return null;
    }
    return concernRoleDAO.get(clientID.longValue());
  }

}
