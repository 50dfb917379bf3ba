package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.PROGAPPREOPENREASONEntry;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * Entity Program Reopening Details.
 */
@ImplementedBy(ProgramReopenInfoImpl.class)
public interface ProgramReopenInfo extends StandardEntity, Insertable, OptimisticLockModifiable {

  /**
   * @return programReopenInfoDtls.comments
   */
  public abstract String getComments()
    throws AppException, InformationalException;

  /**
   * @return programReopenInfoDtls.reason
   */
  public abstract PROGAPPREOPENREASONEntry getReason()
    throws AppException, InformationalException;

  /**
   * @return the program application of programReopenInfoDtls.intakeProgramApplicationID
   */
  public abstract IntakeProgramApplication getIntakeProgramApplication()
    throws AppException, InformationalException;

  /**
   * @return programReopenInfoDtls.reopenDate
   */
  public abstract Date getReopenDate()
    throws AppException, InformationalException;

  /**
   * @return creator user
   */
  public abstract User getCreator() throws AppException, InformationalException;

  /**
   * Sets the comments for the particular entity.
   *
   * @param comments
   *
   */
  public abstract void setComments(String comments)
    throws AppException, InformationalException;

  /**
   * Sets the program application the particular entity:intakeProgramApplication
   *
   * @param program
   * @throws AppException
   * @throws InformationalException
   */
  public abstract void setIntakeProgramApplication(
    IntakeProgramApplication program) throws AppException, InformationalException;

  /**
   * Sets reopen date for the particular entity.
   *
   * @param reopenDate
   */
  public abstract void setReopenDate(Date reopenDate)
    throws AppException, InformationalException;

  /**
   * Sets reopening reason for the particular entity.
   *
   * @param value
   */
  public abstract void setReason(PROGAPPREOPENREASONEntry value)
    throws AppException, InformationalException;

  /**
   * Sets creator user
   *
   * @param userName
   */
  public abstract void setCreator(String userName);
}
