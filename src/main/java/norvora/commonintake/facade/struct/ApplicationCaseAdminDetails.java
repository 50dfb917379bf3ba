package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminDetails implements DeepCloneable {

  public String clientSelectionRulesetName = "";

  public boolean deleteEnabledInd = false;

  public String description = "";

  // FIXME struct?

  public String dtls = "";

  public String eligibilityCheckRulesetName = "";

  public String externalOwnerOrgObjectIdentifier = "";

  public String externalOwnerOrgObjectName = "";

  public String externalOwnerOrgObjectType = "";

  public String externalOwnerTypeAndName = "";

  // FIXME struct?

  public String indicators = "";

  public String internalOwnerOrgObjectIdentifier = "";

  public String internalOwnerOrgObjectName = "";

  public String internalOwnerOrgObjectType = "";

  public String internalOwnerTypeAndName = "";

  public boolean isAppealsInstalled = false;

  public String issueOwnerOrgObjectIdentifier = "";

  public String issueOwnerOrgObjectName = "";

  public String issueOwnerOrgObjectType = "";

  public String name = "";

  public String onlineOwnerOrgObjectIdentifier = "";

  public String onlineOwnerOrgObjectName = "";

  public String onlineOwnerOrgObjectType = "";

  public String onlineOwnerTypeAndName = "";

  public String outcomePlanName = "";

  public String programAuthorizationRulesetName = "";

  public String resolutionHomePage = "";

  public String userName = "";
}
