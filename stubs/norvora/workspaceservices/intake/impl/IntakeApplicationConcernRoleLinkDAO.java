// Stands in for the platform's IntakeApplicationConcernRoleLinkDAO: makes and finds the links of concern roles to intake applications.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(IntakeApplicationConcernRoleLinkDAOImpl.class)
public interface IntakeApplicationConcernRoleLinkDAO
  extends StandardDAO<IntakeApplicationConcernRoleLink> {

  List<IntakeApplicationConcernRoleLink> listByConcernRoleIntakeApplication(
    ConcernRole concernRole, IntakeApplication intakeApplication);

  /** The links of the intake application, in the order they were made. */
  List<IntakeApplicationConcernRoleLink> listByIntakeApplication(
    IntakeApplication intakeApplication);
}
