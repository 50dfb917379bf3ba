package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseCheckEligibilityDetails implements DeepCloneable {

  public String dateString = "";

  public String displayRulesURI = "";

  // FIXME struct?

  public String dtls = "";

  public String ownerDetails = "";

  public String programName = "";
}
