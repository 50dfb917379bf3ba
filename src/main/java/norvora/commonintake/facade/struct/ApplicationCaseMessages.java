package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseMessages implements DeepCloneable {

  public long applicationCaseID = 0L;

  // FIXME struct?

  public String informationalDtls = "";

  public long intakeProgramApplicationCaseID = 0L;

  public boolean isAnyProgramPending = false;
}
