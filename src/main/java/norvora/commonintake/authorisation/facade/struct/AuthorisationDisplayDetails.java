package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationDisplayDetails implements DeepCloneable {

  // FIXME struct?

  public String icDtls = "";

  // FIXME struct?

  public String opDtls = "";
}
