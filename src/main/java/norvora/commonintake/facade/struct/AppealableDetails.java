package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

/** Whether every program of an application case may be appealed. */
public class AppealableDetails implements DeepCloneable {

  public boolean allProgramsAreAppealableInd = false;
}
