/*
 * Bundles applicationCaseID, programID and recordStatus, three fields that
 * AuthorisationDataLogDtls also carries.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByApplicationCaseAndProgramKey implements DeepCloneable {

  public long applicationCaseID = 0L;

  public long programID = 0L;

  public String recordStatus = "";
}
