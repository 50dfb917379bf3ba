/*
 * One eligibility result row. It holds the stored result in dtls, its owner, the program name, a
 * date already formatted as text and a URI for displaying the rules. Both nested structs are
 * created at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseCheckEligibilityDetails implements DeepCloneable {

  public String dateString = "";

  public String displayRulesURI = "";

  public AppCaseEligibilityResultDtls dtls = new AppCaseEligibilityResultDtls();

  public ApplicationCaseOwnerDetails ownerDetails = new ApplicationCaseOwnerDetails();

  public String programName = "";
}
