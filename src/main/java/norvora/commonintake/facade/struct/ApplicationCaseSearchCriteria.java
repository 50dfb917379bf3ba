/*
 * Search input: a configuration ID and a case status code, defaulting to 0L and empty.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseSearchCriteria implements DeepCloneable {

  public long applicationCaseAdminID = 0L;

  public String caseStatus = "";
}
