package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class RulesetData implements DeepCloneable {

  public String clientSelectionRuleset = "";

  public String eligibilityCheckRuleset = "";

  public String programAuthorizationRuleset = "";
}
