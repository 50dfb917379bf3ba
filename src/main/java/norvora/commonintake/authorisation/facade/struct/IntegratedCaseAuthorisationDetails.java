package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

/** The integrated case choices that the authorisation page offers, and which of them it shows. */
public class IntegratedCaseAuthorisationDetails implements DeepCloneable {

  public AuthorisationExistingCasesList caseDtls = new AuthorisationExistingCasesList();

  public ListClientSelectionResult clientDtls = new ListClientSelectionResult();

  public boolean clientListInd = false;

  public boolean clientListIndiWithNewInd = false;

  public boolean createNewInd = false;

  public boolean icCaseListInd = false;

  public String icCaseTabList = "";

  public String icClientTabList = "";

  public boolean icDetailsInd = false;

  public boolean isCaseListOnlyInd = false;

  public boolean showCreateNewInd = false;
}
