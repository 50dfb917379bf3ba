package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminDetailsList implements DeepCloneable {

  public String list = "";
}
