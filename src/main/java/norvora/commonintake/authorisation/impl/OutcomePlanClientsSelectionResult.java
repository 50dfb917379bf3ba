package norvora.commonintake.authorisation.impl;

import norvora.participant.impl.ConcernRole;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Holds the participants to be included on the outcome plan.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class OutcomePlanClientsSelectionResult {

  /**
   * Set by reference and not copied; null until setClients is called.
   */
  private List<ConcernRole> clients;

  public void setClients(List<ConcernRole> clients) {
    this.clients = clients;
  }

  public List<ConcernRole> getClients() {
    return clients;
  }
}
