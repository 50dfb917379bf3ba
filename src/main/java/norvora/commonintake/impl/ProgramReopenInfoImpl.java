/*
 * Holds one program reopening record in a details row: reason, reopen date, comments, creator user
 * name and program application ID. Getters turn the stored reason code into a code table entry and
 * the stored IDs into application and user objects through the injected DAOs, while setters store
 * only the code, the ID or the name. Mandatory field validation requires a reason and a reopen
 * date; the cross-field and cross-entity checks add nothing.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.PROGAPPREOPENREASONEntry;
import norvora.commonintake.entity.struct.ProgramReopenInfoDtls;
import norvora.message.impl.PROGRAMREOPENExceptionCreator;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

/**
 * Implementation of the program reopening details entity.
 */

class ProgramReopenInfoImpl extends SingleTableEntityImpl<ProgramReopenInfoDtls>
  implements ProgramReopenInfo {

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private UserDAO userDAO;

  @Override
  public void crossEntityValidation() {
  }

  @Override
  public void crossFieldValidation() {
  }

  @Override
  public final String getComments()
    throws AppException, InformationalException {
    return getDtls().comments;
  }

  @Override
  public final PROGAPPREOPENREASONEntry getReason()
    throws AppException, InformationalException {
    // Turns the stored code back into a code table entry; the code is what setReason writes.
    return PROGAPPREOPENREASONEntry.get(getDtls().reason);
  }

  @Override
  public final IntakeProgramApplication getIntakeProgramApplication()
    throws AppException, InformationalException {
    return intakeProgramApplicationDAO.get(getDtls().intakeProgramApplicationID);
  }

  @Override
  public final Date getReopenDate()
    throws AppException, InformationalException {
    return getDtls().reopenDate;
  }

  @Override
  public final User getCreator() throws AppException, InformationalException {
    // createdBy holds the user name written by setCreator, and that name is the key for the user
    // lookup.
    return userDAO.get(getDtls().createdBy);
  }

  @Override
  public void mandatoryFieldValidation() {
    // Both checks run, so a record missing both reason and date collects two validation errors
    // rather than stopping at the first.
    if (StringHelper.isEmpty(getDtls().reason)) {
      ValidationHelper.addValidationError(PROGRAMREOPENExceptionCreator
          .ERR_MISSING_REOPEN_REASON());
    }
    if (getDtls().reopenDate == null) {
      ValidationHelper.addValidationError(PROGRAMREOPENExceptionCreator
          .ERR_MISSING_REOPEN_DATE());
    }

  }

  @Override
  public final void setComments(final String comments)
    throws AppException, InformationalException {
    getDtls().comments = comments;
  }

  @Override
  public final void setReason(final PROGAPPREOPENREASONEntry value)
    throws AppException, InformationalException {
    // Only the code is stored; value must not be null, since its code is read directly.
    getDtls().reason = value.getCode();
  }

  /**
   * No defaults are applied, so reason and reopen date must be set before insert or mandatory
   * field validation reports them missing.
   */
  @Override
  public void setNewInstanceDefaults() {

  }

  @Override
  public final void
    setIntakeProgramApplication(final IntakeProgramApplication program)
      throws AppException, InformationalException {
    // Only the ID is kept, and getIntakeProgramApplication reloads the application from it on each
    // call.
    getDtls().intakeProgramApplicationID = program.getID();
  }

  @Override
  public final void setReopenDate(final Date reopenDate)
    throws AppException, InformationalException {
    getDtls().reopenDate = reopenDate;
  }

  @Override
  public final void setCreator(final String userName) {

    getDtls().createdBy = userName;
  }

}
