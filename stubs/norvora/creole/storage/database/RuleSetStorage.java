// Stands in for the platform's RuleSetStorage: a stored rule set, a row of table CREOLERuleSet.
package norvora.creole.storage.database;

import norvora.creole.storage.database.struct.CREOLERuleSetDtls;

public final class RuleSetStorage {

  private final CREOLERuleSetDtls dtls;

  RuleSetStorage(final CREOLERuleSetDtls dtls) {
    this.dtls = dtls;
  }

  public Long getID() {
    return dtls.ruleSetID;
  }

  /** The name under which RuleSetManager reads the rule set. */
  public String name() {
    return dtls.name;
  }
}
