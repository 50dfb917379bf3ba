package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseCheckEligibilityProgramDetails implements DeepCloneable {

  public String programTabbedList = "";
}
