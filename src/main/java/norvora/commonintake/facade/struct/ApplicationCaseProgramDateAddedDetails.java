package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseProgramDateAddedDetails implements DeepCloneable {

  public String dateProgramAdded = "";

  public int versionNo = 0;
}
