/*
 * One row in a list of application cases, holding references, clients, programs, type, status and
 * owner. The dates default to Date.kZeroDate rather than null, so an unset application or expiry
 * date must be tested against that value.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseDetails implements DeepCloneable {

  public Date applicationDate = Date.kZeroDate;

  public String applicationHomeURL = "";

  public String applicationReference = "";

  public String caseClients = "";

  public long caseID = 0L;

  public String caseName = "";

  public String casePrograms = "";

  public String caseReference = "";

  public String caseType = "";

  public Date expiryDate = Date.kZeroDate;

  public ApplicationCaseOwnerDetails ownerDetails = new ApplicationCaseOwnerDetails();

  public String status = "";
}
