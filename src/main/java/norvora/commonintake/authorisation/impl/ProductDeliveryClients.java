/*
 * Plain holder that keeps the primary client of a product delivery case apart from its additional
 * clients, and is passed to product delivery creation. Setters store references without copying or
 * null checks, so later changes to the list are seen through the getter.
 */
package norvora.commonintake.authorisation.impl;

import norvora.participant.impl.ConcernRole;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Class which wraps the separate primary and additional clients involved in a
 * product delivery case.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class ProductDeliveryClients {

  private ConcernRole primaryClient;

  private List<ConcernRole> additionalClients;

  public void setPrimaryClient(ConcernRole primaryClient) {
    this.primaryClient = primaryClient;
  }

  public void setAdditionalClients(List<ConcernRole> additionalClients) {
    this.additionalClients = additionalClients;
  }

  public ConcernRole getPrimaryClient() {
    return primaryClient;
  }

  public List<ConcernRole> getAdditionalClients() {
    return additionalClients;
  }
}
