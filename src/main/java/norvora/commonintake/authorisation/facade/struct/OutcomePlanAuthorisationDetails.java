/*
 * Follows IntegratedCaseAuthorisationDetails closely and uses the same existing-case and
 * client-selection types. It drops the ic prefix, adds isCommentsOnlyInd, and spells
 * clientListIndWithNewInd where that struct has clientListIndiWithNewInd. Code that copies values
 * between the two must map these names by hand.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

/** The outcome plan choices that the authorisation page offers, and which of them it shows. */
public class OutcomePlanAuthorisationDetails implements DeepCloneable {

  public AuthorisationExistingCasesList caseDtls = new AuthorisationExistingCasesList();

  public boolean caseListInd = false;

  public String caseTabList = "";

  public ListClientSelectionResult clientDtls = new ListClientSelectionResult();

  public boolean clientListInd = false;

  public boolean clientListIndWithNewInd = false;

  public String clientTabList = "";

  public boolean createNewInd = false;

  public boolean isCaseListOnlyInd = false;

  public boolean isCommentsOnlyInd = false;

  public boolean opDetailsInd = false;

  public boolean showCreateNewInd = false;
}
