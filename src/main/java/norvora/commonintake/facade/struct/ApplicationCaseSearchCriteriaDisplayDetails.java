package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseSearchCriteriaDisplayDetails implements DeepCloneable {

  // FIXME struct?

  public String statusDtls = "";

  // FIXME struct?

  public String typeDtls = "";
}
