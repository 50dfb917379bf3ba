package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseCheckEligibiltyResultList implements DeepCloneable {

  public boolean checkEligibilityEnabledInd = false;

  public String eligibilityDtls = "";
}
