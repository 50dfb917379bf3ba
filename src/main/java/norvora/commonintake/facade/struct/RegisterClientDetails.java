package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class RegisterClientDetails implements DeepCloneable {

  public long concernRoleID = 0L;

  public String dateOfBirth = "";

  public String forename = "";

  public String gender = "";

  public String surname = "";
}
