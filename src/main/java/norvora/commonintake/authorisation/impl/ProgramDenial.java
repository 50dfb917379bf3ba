/*
 * Entity contract for a recorded program denial: a reason, comments, the denied application, and
 * read-only denial date and creator. ProgramDenialImpl sets the date and the creator when the
 * record is created.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.user.impl.User;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationDenialReasonEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * An entity interface whose implementation holds denial information
 * corresponding to a program.
 */
@ImplementedBy(ProgramDenialImpl.class)
public interface ProgramDenial
  extends
    StandardEntity, Insertable, OptimisticLockModifiable {

  /**
   * There is no setter for this; the value is fixed when the entity is created.
   */
  public Date getDenialDate();

  public User getCreatedBy();

  public IntakeProgramApplicationDenialReasonEntry getDenialReason();

  /**
   * A reason of NOT_SPECIFIED fails mandatory field validation in ProgramDenialImpl.
   */
  public void setDenialReason(
    IntakeProgramApplicationDenialReasonEntry denialReason);

  public void setIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication);

  public IntakeProgramApplication getIntakeProgramApplication();

  public void setComments(String comments);

  public String getComments();

}
