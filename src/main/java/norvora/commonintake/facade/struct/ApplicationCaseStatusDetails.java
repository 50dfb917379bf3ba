/*
 * A case status code with its description text, both empty by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseStatusDetails implements DeepCloneable {

  public String caseStatus = "";

  public String caseStatusDescription = "";
}
