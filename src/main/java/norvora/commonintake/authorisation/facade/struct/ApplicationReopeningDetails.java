/*
 * Shapes reopenings like the denial and withdrawal structs: an application ID,
 * intakeProgramVersionNo, a flag and a list. Here the list is a ProgramReopenDetailsList from the
 * common intake facade package.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.commonintake.facade.struct.ProgramReopenDetailsList;
import norvora.util.type.DeepCloneable;

public class ApplicationReopeningDetails implements DeepCloneable {

  public boolean applicationReopenInd = false;

  public long intakeProgramApplicationID = 0L;

  public int intakeProgramVersionNo = 0;

  public ProgramReopenDetailsList reopeningsList = new ProgramReopenDetailsList();
}
