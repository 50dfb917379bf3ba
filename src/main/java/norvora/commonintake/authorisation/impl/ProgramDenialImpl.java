/*
 * Single-table ProgramDenial entity backed by ProgramDenialDtls. It stores the reason as a code
 * and the application as an ID, and resolves both back to objects on each read. New instances get
 * the current user and the current date. The denial reason is the only field validated.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.commonintake.message.impl.PROGRAMDENIALExceptionCreator;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationDenialReasonEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

/**
 * Implementation of ProgramDenial entity.
 */
class ProgramDenialImpl extends SingleTableEntityImpl<ProgramDenialDtls>
  implements ProgramDenial {

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private UserDAO userDAO;

  /**
   * No cross-entity rules apply to a denial.
   */
  @Override
  public void crossEntityValidation() {

  }

  /**
   * No cross-field rules apply to a denial.
   */
  @Override
  public void crossFieldValidation() {

  }

  @Override
  public void mandatoryFieldValidation() {

    // Rejects the NOT_SPECIFIED placeholder, so each stored denial carries a real reason.
    if (getDenialReason().equals(IntakeProgramApplicationDenialReasonEntry.NOT_SPECIFIED)) {
      ValidationHelper.addValidationError(PROGRAMDENIALExceptionCreator.ERR_FV_DENIAL_REASON_MANDATORY());
    }

  }

  @Override
  public void setNewInstanceDefaults() {

    // The creator and the date are captured once, when the record is created; the interface offers
    // no setters to change them.
    getDtls().createdBy = TransactionInfo.getProgramUser();
    getDtls().denialDate = Date.getCurrentDate();

  }

  @Override
  public Date getDenialDate() {
    return getDtls().denialDate;
  }

  @Override
  public User getCreatedBy() {
    // Looks up the user from the stored ID on every call rather than caching it.
    return userDAO.get(getDtls().createdBy);
  }

  @Override
  public IntakeProgramApplicationDenialReasonEntry getDenialReason() {

    return IntakeProgramApplicationDenialReasonEntry
      .get(getDtls().reason);
  }

  @Override
  public void setDenialReason(
    IntakeProgramApplicationDenialReasonEntry denialReason) {

    // Only the code is stored; getDenialReason maps it back to an entry.
    this.getDtls().reason = denialReason.getCode();
  }

  @Override
  public void setIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication) {

    // A null argument leaves any previously stored application ID unchanged.
    if (null != intakeProgramApplication) {
      this.getDtls().intakeProgramApplicationID =
        intakeProgramApplication.getID();
    }
  }

  @Override
  public IntakeProgramApplication getIntakeProgramApplication() {

    // Fetches the application again from its stored ID on every call.
    return intakeProgramApplicationDAO
      .get(getDtls().intakeProgramApplicationID);
  }

  @Override
  public void setComments(String comments) {
    getDtls().comments = comments;
  }

  @Override
  public String getComments() {
    return getDtls().comments;
  }
}
