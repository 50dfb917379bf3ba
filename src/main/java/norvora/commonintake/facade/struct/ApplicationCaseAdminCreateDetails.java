package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminCreateDetails implements DeepCloneable {

  public String adminICList = "";

  public String dtls = "";

  public boolean isAppealsInstalled = false;

  public String rulesetData = "";
}
