package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseReadDetailsForCreate implements DeepCloneable {

  public String applicationCaseAdminList = "";

  public String codetableDtls = "";
}
