/*
 * Records one eligibility result for an application case and a program: a decision code, an
 * entitlement string, the creator, the creation time and a link to a separate result-data record
 * that holds the payload bytes. Setters keep only IDs or codes in the details struct, and getters
 * turn them back into objects through the injected DAOs or the code table on each call.
 * insert(byte[]) writes the payload record first and then this row.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.commonintake.codetable.impl.ApplicationCaseEligibilityResultEntry;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

class ApplicationCaseEligibilityResultImpl
  extends SingleTableEntityImpl<AppCaseEligibilityResultDtls>
  implements ApplicationCaseEligibilityResult {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private ApplicationCaseEligibilityResultDataDAO applicationCaseEligibilityResultDataDAO;

  @Inject
  private UserDAO userDAO;

  @Override
  public void crossEntityValidation() {
    //intentionally left blank since nothing to validate
  }

  @Override
  public void crossFieldValidation() {
    //intentionally left blank since nothing to validate
  }

  @Override
  public void mandatoryFieldValidation() {
    //intentionally left blank since nothing to validate
  }

  @Override
  public void setNewInstanceDefaults() {
    // The creator comes from the transaction's program user and the time from the clock, so
    // callers do not set them; getCreatedBy later looks the user up by this value.
    getDtls().createdBy = TransactionInfo.getProgramUser();
    getDtls().createdDateTime = DateTime.getCurrentDateTime();
  }

  @Override
  public void setApplicationCase(ApplicationCase applicationCase) {
    this.getDtls().caseID = applicationCase.getID();
  }

  @Override
  public void setProgram(ProgramType programType) {
    this.getDtls().programID = programType.getID();
  }

  /**
   * Package-private; insert(byte[]) calls it after the data record is inserted and has an ID.
   */
  void setApplicationCaseEligibiltyResultData(ApplicationCaseEligibilityResultData applicationCaseEligibiltyResultData) {
    this.getDtls().appCaseEligibilityResultDataID = applicationCaseEligibiltyResultData.getID();
  }
  
  @Override
  public void setDecision(ApplicationCaseEligibilityResultEntry decision) {
    // Only the code is stored; getDecision turns it back into an entry through
    // ApplicationCaseEligibilityResultEntry.get.
    this.getDtls().decision = decision.getCode();
  }

  @Override
  public void setEntitlement(String entitlement) {
    this.getDtls().entitlement = entitlement;

  }

  @Override
  public ProgramType getProgram() {
    return programTypeDAO.get(getDtls().programID);
  }

  @Override
  public ApplicationCase getApplicationCase() {
    return applicationCaseDAO.get(getDtls().caseID);
  }

  @Override
  public DateTime getDateTime() {
    return getDtls().createdDateTime;
  }

  @Override
  public User getCreatedBy() {
    return userDAO.get(getDtls().createdBy);
  }

  @Override
  public ApplicationCaseEligibilityResultEntry getDecision() {
    return ApplicationCaseEligibilityResultEntry.get(getDtls().decision);
  }

  @Override
  public String getEntitlement() {
    return getDtls().entitlement;
  }
  
  @Override
  public String getApplicationCaseEligibilityResultData() {
    // Each call reads the data record again, and its getResultData reassembles and decompresses
    // the stored chain.
    final ApplicationCaseEligibilityResultData resultData = applicationCaseEligibilityResultDataDAO.get(getDtls().appCaseEligibilityResultDataID);
    // No charset is given, so the bytes are decoded with the platform default charset.
    final String displayXML = new String(resultData.getResultData());
    return displayXML;
  }
  
  @Override
  public void insert(final byte[] data) throws InformationalException {
    final ApplicationCaseEligibilityResultData resultData = applicationCaseEligibilityResultDataDAO.newInstance();
    resultData.setResultData(data);
    // Inserting the data record first gives it an ID; the record compresses and splits the payload
    // itself.
    resultData.insert();   
    setApplicationCaseEligibiltyResultData(resultData);  
    // Written last so that appCaseEligibilityResultDataID already points to the stored payload.
    super.insert();
  }
}
