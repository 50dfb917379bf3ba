/*
 * Flat record for one application case configuration. It holds the stored entity row in dtls, the
 * feature indicators, ruleset names and the outcome plan name. It also holds four owner groups
 * (external, internal, issue, online), each given as identifier, name and type strings. Every
 * string defaults to empty and both nested structs are created at construction, so readers test
 * for "" rather than null.
 */
package norvora.commonintake.facade.struct;

import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminDetails implements DeepCloneable {

  public String clientSelectionRulesetName = "";

  public boolean deleteEnabledInd = false;

  public String description = "";

  public ApplicationCaseAdminDtls dtls = new ApplicationCaseAdminDtls();

  public String eligibilityCheckRulesetName = "";

  public String externalOwnerOrgObjectIdentifier = "";

  public String externalOwnerOrgObjectName = "";

  public String externalOwnerOrgObjectType = "";

  /**
   * A combined type-and-name string exists for the external, internal and online owners, but the
   * issue owner group has none.
   */
  public String externalOwnerTypeAndName = "";

  public ApplicationCaseAdminIndicators indicators = new ApplicationCaseAdminIndicators();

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
