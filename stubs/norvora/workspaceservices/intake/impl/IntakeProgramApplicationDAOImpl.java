// Stands in for the platform's IntakeProgramApplicationDAOImpl: program applications over the IntakeProgramApplication table, their cases in IntakeProgramAppCaseLink.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.struct.IntakeProgramAppCaseLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramAppTimerLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.intake.struct.ProgramTypeConcernRoleStatusKey;

@Singleton
class IntakeProgramApplicationDAOImpl extends
  StandardDAOImpl<IntakeProgramApplication, IntakeProgramApplicationDtls>
  implements IntakeProgramApplicationDAO {

  private static final TableAdapter<IntakeProgramApplicationDtls> adapter = new TableAdapter<>(
    IntakeProgramApplicationDtls.class, "IntakeProgramApplication",
    IntakeProgramApplicationKey.class);

  IntakeProgramApplicationDAOImpl() {
    super(adapter, IntakeProgramApplication.class);
  }

  @Override
  public List<IntakeProgramApplication> listByAssociatedCase(final long caseID) {
    final IntakeProgramAppCaseLinkDtls key = new IntakeProgramAppCaseLinkDtls();
    key.caseID = caseID;
    return newList(adapter.search("intakeProgramApplicationID IN (SELECT intakeProgramApplicationID"
      + " FROM IntakeProgramAppCaseLink WHERE caseID = :caseID)", key));
  }

  @Override
  public IntakeProgramApplication readByMilestoneDelivery(
    final MilestoneDelivery milestoneDelivery) {
    final IntakeProgramAppTimerLinkDtls key = new IntakeProgramAppTimerLinkDtls();
    key.milestoneDeliveryID = milestoneDelivery.getID();
    final List<IntakeProgramApplication> programs = newList(adapter.search(
      "intakeProgramApplicationID IN (SELECT intakeProgramApplicationID"
      + " FROM IntakeProgramAppTimerLink WHERE milestoneDeliveryID = :milestoneDeliveryID)", key));
    return programs.isEmpty() ? null : programs.get(0);
  }

  @Override
  public List<IntakeProgramApplication> listByIntakeApplication(
    final IntakeApplication intakeApplication) {
    final IntakeProgramApplicationDtls key = new IntakeProgramApplicationDtls();
    key.intakeApplicationID = intakeApplication.getID();
    return newList(adapter.search("intakeApplicationID = :intakeApplicationID", key));
  }

  @Override
  public List<IntakeProgramApplication> listPendingByProgramTypeAndConcernRole(
    final ProgramType programType, final ConcernRole concernRole) {
    final ProgramTypeConcernRoleStatusKey key = new ProgramTypeConcernRoleStatusKey();
    key.programTypeID = programType.getID();
    key.concernRoleID = concernRole.getID();
    key.status = IntakeProgramApplicationStatusEntry.PENDING.getCode();
    return newList(adapter.search("programTypeID = :programTypeID AND status = :status"
      + " AND intakeApplicationID IN (SELECT intakeApplicationID FROM IntakeAppConcernRoleLink"
      + " WHERE concernRoleID = :concernRoleID)", key));
  }
}
