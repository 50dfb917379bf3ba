package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.codetable.impl.APPLICATIONFORMSTATUSEntry;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.workspaceservices.intake.impl.IntakeApplication;

/**
 * Entity for storing application form submission details.
 *
 */
@ImplementedBy(ApplicationFormImpl.class)
public interface ApplicationForm extends StandardEntity, Insertable, OptimisticLockable,
  Lifecycle<APPLICATIONFORMSTATUSEntry> {

  /**
   * @return The conversation ID for linking different wizard pages that
   * ultimately resolve into this application form.
   */
  public Long getIntakeExecutionID();

  /**
   * @return Conversation ID when application form was originally submitted.
   */
  public Long getSubmissionExecutionID();

  /**
   * @return The parent intake application reference.
   */
  public IntakeApplication getIntakeApplication();

  /**
   * Set the intake application associated with this application form.
   *
   * @param newIntakeApplication
   * The intake application to associate with this application
   * form.
   */
  public void setIntakeApplication(IntakeApplication newIntakeApplication);

  /**
   * Set the intake execution ID.
   *
   * @param newIntakeExecutionID
   * The new conversation ID.
   */
  public void setIntakeExecutionID(Long newIntakeExecutionID);

  /**
   * Set the submission execution ID.
   *
   * @param newSubmissionExecutionID
   * The conversation ID when application form was originally
   * submitted.
   */
  public void setSubmissionExecutionID(Long newSubmissionExecutionID);

  // Lifecycle methods

  /**
   * The lifecycle state should be in Progress prior to calling this method.
   *
   * @param versionNo
   * The form's version number.
   *
   * @throws InformationalException
   * If validation fails.
   */
  public void complete(Integer versionNo) throws InformationalException;

  /**
   * The lifecycle state can be inProgress or complete prior to calling this
   * method.
   *
   * @param versionNo
   * The form's version number.
   *
   * @throws InformationalException
   * If validation fails.
   */
  public void submit(Integer versionNo) throws InformationalException;

  /**
   * The lifecycle state should be in Progress prior to calling this method.
   *
   * @param versionNo
   * The form's version number.
   *
   * @throws InformationalException
   * If validation fails.
   */
  public void cancel(Integer versionNo) throws InformationalException;

}
