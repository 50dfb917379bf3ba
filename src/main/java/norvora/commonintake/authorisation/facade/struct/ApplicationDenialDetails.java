/*
 * Carries the denials of one intake program application, together with its intakeProgramVersionNo
 * and an applicationDenialInd flag.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationDenialDetails implements DeepCloneable {

  public boolean applicationDenialInd = false;

  public ProgramDenialDetailsList denialsList = new ProgramDenialDetailsList();

  public long intakeProgramApplicationID = 0L;

  public int intakeProgramVersionNo = 0;
}
