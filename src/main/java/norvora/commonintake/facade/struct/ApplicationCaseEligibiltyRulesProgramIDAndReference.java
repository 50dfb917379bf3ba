/*
 * Pairs a program ID with its program type reference string; the defaults are 0L and empty.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseEligibiltyRulesProgramIDAndReference implements DeepCloneable {

  public long programID = 0L;

  public String programTypeReference = "";
}
