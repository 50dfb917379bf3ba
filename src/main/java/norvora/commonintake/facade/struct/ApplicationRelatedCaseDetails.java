/*
 * One case related to an application: clients, reference, type, status, start date and owner.
 * caseStartDate defaults to Date.kZeroDate, and ownerDetails is created up front.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationRelatedCaseDetails implements DeepCloneable {

  public String caseClients = "";

  public long caseID = 0L;

  public String caseReference = "";

  public Date caseStartDate = Date.kZeroDate;

  public String caseType = "";

  public ApplicationCaseOwnerDetails ownerDetails = new ApplicationCaseOwnerDetails();

  public String status = "";
}
