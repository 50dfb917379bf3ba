/*
 * Holds a case ID with programTabbedList, a single string rather than a list.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseCheckEligibilityProgramDetails implements DeepCloneable {

  public long caseID = 0L;

  public String programTabbedList = "";
}
