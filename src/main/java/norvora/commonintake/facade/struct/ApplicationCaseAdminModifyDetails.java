package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminModifyDetails implements DeepCloneable {

  public String adminICList = "";

  public boolean isAppealsInstalled = false;

  public String modifyDtls = "";

  public String outcomePlanTypes = "";

  public String rulesets = "";
}
