/*
 * Records one program authorisation as public fields: the application case and program, the
 * integrated case, outcome plan and product delivery case IDs, authorisedBy, authorisationDate,
 * comments and versionNo.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProgramAuthorisationDataDtls implements DeepCloneable {

  public long applicationCaseID = 0L;

  public Date authorisationDate = Date.kZeroDate;

  public String authorisedBy = "";

  public String comments = "";

  public long integratedCaseID = 0L;

  public long outcomePlanID = 0L;

  public long productDeliveryCaseID = 0L;

  public long programAuthorisationDataID = 0L;

  public long programID = 0L;

  public int versionNo = 0;
}
