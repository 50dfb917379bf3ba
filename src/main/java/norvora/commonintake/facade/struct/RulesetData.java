/*
 * Groups three rule set lists: client selection, eligibility check and program authorization. Each
 * list is created with the instance, so callers can use it without a null check.
 */
package norvora.commonintake.facade.struct;

import norvora.creole.storage.database.struct.CREOLERuleSetDtlsList;
import norvora.util.type.DeepCloneable;

public class RulesetData implements DeepCloneable {

  public CREOLERuleSetDtlsList clientSelectionRuleset = new CREOLERuleSetDtlsList();

  public CREOLERuleSetDtlsList eligibilityCheckRuleset = new CREOLERuleSetDtlsList();

  public CREOLERuleSetDtlsList programAuthorizationRuleset = new CREOLERuleSetDtlsList();
}
