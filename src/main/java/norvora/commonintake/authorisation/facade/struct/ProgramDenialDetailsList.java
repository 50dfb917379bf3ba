package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramDenialDetailsList implements DeepCloneable {

  public String details = "";
}
