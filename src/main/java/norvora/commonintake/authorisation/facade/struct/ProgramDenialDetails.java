package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramDenialDetails implements DeepCloneable {

  // FIXME struct?

  public String programDenialDtls = "";

  public String username = "";
}
