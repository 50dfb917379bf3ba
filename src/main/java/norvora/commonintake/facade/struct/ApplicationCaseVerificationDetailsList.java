package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseVerificationDetailsList implements DeepCloneable {

  public String dtlsList = "";
}
