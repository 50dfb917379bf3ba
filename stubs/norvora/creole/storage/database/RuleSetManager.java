// Stands in for the platform's RuleSetManager: reads a stored rule set by name, with its rule classes and their attributes (tables CREOLERuleSet, CREOLERuleClass, CREOLERuleAttribute).
package norvora.creole.storage.database;

import java.util.List;

import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.struct.CREOLERuleAttributeDtls;
import norvora.creole.storage.database.struct.CREOLERuleClassDtls;
import norvora.creole.storage.database.struct.CREOLERuleSetDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.exception.RecordNotFoundException;

public class RuleSetManager {

  /** The rule set stored under the name; a missing one raises RecordNotFoundException. */
  public RuleSet readRuleSet(final String name) {
    final CREOLERuleSetDtls key = new CREOLERuleSetDtls();
    key.name = name;
    final List<CREOLERuleSetDtls> rows =
      DynamicDataAccess.search(CREOLERuleSetDtls.class, "CREOLERuleSet", "name = :name", key);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException("CREOLERuleSet");
    }
    final RuleSet ruleSet = new RuleSet(this, name);
    final CREOLERuleClassDtls classKey = new CREOLERuleClassDtls();
    classKey.ruleSetID = rows.get(0).ruleSetID;
    for (final CREOLERuleClassDtls classRow : DynamicDataAccess.search(
      CREOLERuleClassDtls.class, "CREOLERuleClass", "ruleSetID = :ruleSetID", classKey)) {
      final CREOLERuleAttributeDtls attributeKey = new CREOLERuleAttributeDtls();
      attributeKey.ruleClassID = classRow.ruleClassID;
      ruleSet.addClass(new RuleClass(ruleSet, classRow.name, classRow.extendsClass,
        DynamicDataAccess.search(CREOLERuleAttributeDtls.class, "CREOLERuleAttribute",
          "ruleClassID = :ruleClassID", attributeKey)));
    }
    return ruleSet;
  }
}
