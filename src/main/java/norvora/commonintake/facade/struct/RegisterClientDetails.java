/*
 * Carries what is needed to register a client on a case: the caseID and concernRoleID, plus name,
 * gender and date of birth.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class RegisterClientDetails implements DeepCloneable {

  public long caseID = 0L;

  public long concernRoleID = 0L;

  public Date dateOfBirth = Date.kZeroDate;

  public String forename = "";

  public String gender = "";

  public String surname = "";
}
