// Stands in for the platform's RuleSetStorageDAO: reads the stored rule sets (table CREOLERuleSet) by ID.
package norvora.creole.storage.database;

import java.util.List;

import norvora.creole.storage.database.struct.CREOLERuleSetDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.exception.RecordNotFoundException;

public class RuleSetStorageDAO {

  /** The rule set stored with the ID; a missing one raises RecordNotFoundException. */
  public RuleSetStorage get(final Long ruleSetID) {
    if (ruleSetID == 0) {
      // A rule set ID of 0 names no rule set.
      return null;
    }
    final CREOLERuleSetDtls key = new CREOLERuleSetDtls();
    key.ruleSetID = ruleSetID;
    final List<CREOLERuleSetDtls> rows = DynamicDataAccess.search(CREOLERuleSetDtls.class,
      "CREOLERuleSet", "ruleSetID = :ruleSetID", key);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException("CREOLERuleSet");
    }
    return new RuleSetStorage(rows.get(0));
  }
}
