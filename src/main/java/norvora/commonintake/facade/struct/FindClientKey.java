/*
 * Client search criteria: name, birth surname, gender, birth date, address lines, city and
 * reference number, plus case and concern role IDs. duplicateConcernRoleID is a second concern
 * role ID, 0L by default. The soundsLikeInd, nicknameInd and searchClientInd flags all start
 * false.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class FindClientKey implements DeepCloneable {

  public String addressLine1 = "";

  public String addressLine2 = "";

  public String birthSurname = "";

  public long caseID = 0L;

  public String city = "";

  public long concernRoleID = 0L;

  public Date dateOfBirth = Date.kZeroDate;

  public long duplicateConcernRoleID = 0L;

  public String forename = "";

  public String gender = "";

  public boolean nicknameInd = false;

  public String referenceNumber = "";

  public boolean searchClientInd = false;

  public boolean soundsLikeInd = false;

  public String surname = "";
}
