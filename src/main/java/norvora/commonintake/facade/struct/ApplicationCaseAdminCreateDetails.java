/*
 * Bundles an admin integrated case list, an outcome plan type list, ruleset data and an
 * appeals-installed flag. Each nested struct is created at construction, so none starts null, and
 * the flag starts false.
 */
package norvora.commonintake.facade.struct;

import norvora.citizenworkspace.facade.struct.OutcomePlanTypeList;
import norvora.core.facade.struct.AdminIntegratedCaseDetailsList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminCreateDetails implements DeepCloneable {

  public AdminIntegratedCaseDetailsList adminICList = new AdminIntegratedCaseDetailsList();

  public OutcomePlanTypeList dtls = new OutcomePlanTypeList();

  public boolean isAppealsInstalled = false;

  public RulesetData rulesetData = new RulesetData();
}
