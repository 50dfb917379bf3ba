// Stands in for the platform's IntakeProgramApplicationDAO: makes program applications and finds them by ID, case, intake application and client.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(IntakeProgramApplicationDAOImpl.class)
public interface IntakeProgramApplicationDAO extends StandardDAO<IntakeProgramApplication> {

  List<IntakeProgramApplication> listByAssociatedCase(long caseID);

  /** The application whose timers include the milestone delivery, or null. */
  IntakeProgramApplication readByMilestoneDelivery(MilestoneDelivery milestoneDelivery);

  List<IntakeProgramApplication> listByIntakeApplication(IntakeApplication intakeApplication);

  /** The pending applications for the program type of intake applications the client is linked to. */
  List<IntakeProgramApplication> listPendingByProgramTypeAndConcernRole(ProgramType programType,
    ConcernRole concernRole);
}
