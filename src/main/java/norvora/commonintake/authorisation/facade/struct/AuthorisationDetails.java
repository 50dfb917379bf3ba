/*
 * Carries authorisation choices for one application case and intake program application: primary
 * client, comments, and three sets of tab-list strings with create-new flags (unprefixed,
 * op-prefixed and system-prefixed). It shares its simple name with AuthorisationDetails in the
 * struct package, so any code that uses both must fully qualify one of them.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationDetails implements DeepCloneable {

  public long applicationCaseID = 0L;

  public String caseTabList = "";

  public String clientTabList = "";

  public String comments = "";

  public boolean createNewInd = false;

  public boolean createOPNewInd = false;

  public long intakeProgramApplicationID = 0L;

  public String opCaseTabList = "";

  public String opClientTabList = "";

  public String opComment = "";

  public boolean opStrategyInd = false;

  public long primaryClientID = 0L;

  public String systemICCaseTabList = "";

  public boolean systemICCreateNewInd = false;

  public String systemOPCaseTabList = "";

  public String systemOPClientTabList = "";

  public boolean systemOPCreateNewInd = false;
}
