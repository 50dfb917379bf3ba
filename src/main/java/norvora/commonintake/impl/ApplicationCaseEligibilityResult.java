package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.codetable.impl.ApplicationCaseEligibilityResultEntry;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.DateTime;
import norvora.workspaceservices.intake.impl.ProgramType;

/**
 * This interface represents the result of executing eligibility checks on an
 * application case
 *
 */
@ImplementedBy(ApplicationCaseEligibilityResultImpl.class)
public interface ApplicationCaseEligibilityResult
  extends StandardEntity, OptimisticLockModifiable {

  /**
   * Sets the 'application case' attribute of this entity.
   *
   * @param applicationCase
   *   ApplicationCase object.
   */
  void setApplicationCase(ApplicationCase applicationCase);

  /**
   * Sets the 'program' attribute of this entity.
   *
   * @param program
   *   ProgramType object.
   */
  void setProgram(ProgramType program);

  /**
   * Sets the 'decision' attribute of this entity.
   *
   * @param decision
   *   ApplicationCaseEligibilityResultEntry object.
   */
  void setDecision(ApplicationCaseEligibilityResultEntry decision);

  /**
   * Sets the 'entitlement' attribute of this entity.
   *
   * @param entitlement
   *   A string
   */
  void setEntitlement(String entitlement);

  /**
   * Fetches the 'Program' attribute of this entity.
   *
   * @return  ProgramType object.
   */
  ProgramType getProgram();

  /**
   * Fetches the 'ApplicationCase' attribute of this entity.
   *
   * @return  ApplicationCase object.
   */
  ApplicationCase getApplicationCase();

  /**
   * Fetches the 'DateTime' attribute of this entity.
   *
   * @return  DateTime object.
   */
  DateTime getDateTime();

  /**
   * Fetches the 'CreatedBy' attribute of this entity.
   *
   * @return  User object.
   */
  User getCreatedBy();

  /**
   * Fetches the 'decision' attribute of this entity.
   *
   * @return  ApplicationCaseEligibilityResultEntry object.
   */
  ApplicationCaseEligibilityResultEntry getDecision();

  /**
   * Fetches the 'Entitlement' attribute of this entity.
   *
   * @return A string
   */
  String getEntitlement();

  /**
   * Fetches the 'ApplicationCaseEligibilityResultData' attribute of this entity.
   * 
   * @return A string
   */
  String getApplicationCaseEligibilityResultData();

  /**
   * Method to insert data into the entity.
   * 
   * @param data
   */
  void insert(byte[] data) throws InformationalException;

}
