// Stands in for the platform's IntakeApplicationConcernRoleLink: a client of an intake application, over its IntakeAppConcernRoleLink row.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;

@ImplementedBy(IntakeApplicationConcernRoleLinkImpl.class)
public interface IntakeApplicationConcernRoleLink extends StandardEntity, Insertable {

  ConcernRole getConcernRole();

  void setConcernRole(ConcernRole concernRole);

  IntakeApplication getIntakeApplication();

  void setIntakeApplication(IntakeApplication intakeApplication);

  /** Removes the link's row. */
  void remove();
}
