package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramReopenDetailsList implements DeepCloneable {

  public String list = "";
}
