package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class FindClientKey implements DeepCloneable {

  public String addressLine1 = "";

  public String addressLine2 = "";

  public String birthSurname = "";

  public String city = "";

  public long concernRoleID = 0L;

  public String dateOfBirth = "";

  public String forename = "";

  public String gender = "";

  public boolean nicknameInd = false;

  public int referenceNumber = 0;

  public boolean searchClientInd = false;

  public boolean soundsLikeInd = false;

  public String surname = "";
}
