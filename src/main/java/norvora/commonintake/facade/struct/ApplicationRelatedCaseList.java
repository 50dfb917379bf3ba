package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationRelatedCaseList implements DeepCloneable {

  public String caseDtls = "";
}
