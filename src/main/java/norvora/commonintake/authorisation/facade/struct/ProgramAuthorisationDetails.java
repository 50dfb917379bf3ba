/*
 * One row of ProgramAuthorisationDetailsList: authorisation date, authorisedBy and userName, plus
 * the integrated case, outcome plan and product delivery case, each as an ID paired with its
 * reference string.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramAuthorisationDetails implements DeepCloneable {

  public Date authorisationDate = Date.kZeroDate;

  public String authorisedBy = "";

  public long integratedCaseID = 0L;

  public String integratedCaseReference = "";

  public long outcomePlanID = 0L;

  public String outcomePlanReference = "";

  public long productDeliveryCaseID = 0L;

  public String productDeliveryCaseReference = "";

  public long programAuthorisationDataID = 0L;

  public String userName = "";
}
