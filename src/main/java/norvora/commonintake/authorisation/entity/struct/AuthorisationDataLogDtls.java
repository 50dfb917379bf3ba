/*
 * Holds one authorisation log row as public fields: the application case, integrated case, outcome
 * plan, product delivery case, program and datastore link IDs, two created-or-reuse flags,
 * comments, creator, creation timestamp, recordStatus and versionNo. Strings start empty and IDs
 * start at zero.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class AuthorisationDataLogDtls implements DeepCloneable {

  public long applicationCaseID = 0L;

  public long authorisationLogID = 0L;

  public String comments = "";

  public String createdBy = "";

  public DateTime createdTimestamp = DateTime.kZeroDateTime;

  public long datastorelinkID = 0L;

  public long integratedCaseID = 0L;

  public boolean isIntegratedCaseCreatedOrReuse = false;

  public boolean isOutcomePlanCreatedOrReuse = false;

  public long outcomePlanID = 0L;

  public long productDeliveryCaseID = 0L;

  public long programID = 0L;

  public String recordStatus = "";

  public int versionNo = 0;
}
