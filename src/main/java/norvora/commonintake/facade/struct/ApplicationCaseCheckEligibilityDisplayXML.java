/*
 * Wraps a single XML string for display, empty until filled.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseCheckEligibilityDisplayXML implements DeepCloneable {

  public String displayXML = "";
}
