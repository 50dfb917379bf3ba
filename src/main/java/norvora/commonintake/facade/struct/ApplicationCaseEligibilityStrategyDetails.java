/*
 * Single flag for whether the user-choice eligibility strategy is enabled; false by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseEligibilityStrategyDetails implements DeepCloneable {

  public boolean userChoiceStrategyEnabledInd = false;
}
