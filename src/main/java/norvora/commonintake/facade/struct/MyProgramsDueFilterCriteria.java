/*
 * Filter with a day count and an overdue flag, zero and false by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class MyProgramsDueFilterCriteria implements DeepCloneable {

  public int numDueDays = 0;

  public boolean overdueProgramsInd = false;
}
