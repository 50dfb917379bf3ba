package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ListClientSelectionResult implements DeepCloneable {

  // FIXME struct?

  public String nameAndAgeDetailsList = "";

  // FIXME struct?

  public String nameDetailsList = "";
}
