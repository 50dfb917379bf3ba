/*
 * Holds the configuration ID as a string rather than a long, beside the configuration name.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseVerificationDetails implements DeepCloneable {

  public String applicationCaseAdminIDString = "";

  public String applicationCaseAdminName = "";
}
