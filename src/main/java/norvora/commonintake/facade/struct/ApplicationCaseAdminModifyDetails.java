/*
 * Carries the editable configuration in modifyDtls, together with the integrated case list,
 * outcome plan types, ruleset data and an appeals flag. modifyDtls has the same
 * ApplicationCaseAdminDetails shape used elsewhere for reads. Every nested struct is created at
 * construction.
 */
package norvora.commonintake.facade.struct;

import norvora.citizenworkspace.facade.struct.OutcomePlanTypeList;
import norvora.core.facade.struct.AdminIntegratedCaseDetailsList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminModifyDetails implements DeepCloneable {

  public AdminIntegratedCaseDetailsList adminICList = new AdminIntegratedCaseDetailsList();

  public boolean isAppealsInstalled = false;

  public ApplicationCaseAdminDetails modifyDtls = new ApplicationCaseAdminDetails();

  public OutcomePlanTypeList outcomePlanTypes = new OutcomePlanTypeList();

  public RulesetData rulesets = new RulesetData();
}
