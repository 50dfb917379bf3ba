// Stands in for the platform's IntakeApplicationConcernRoleLinkDAOImpl: links over the IntakeAppConcernRoleLink table.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.struct.IntakeAppConcernRoleLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeAppConcernRoleLinkKey;

@Singleton
class IntakeApplicationConcernRoleLinkDAOImpl extends
  StandardDAOImpl<IntakeApplicationConcernRoleLink, IntakeAppConcernRoleLinkDtls>
  implements IntakeApplicationConcernRoleLinkDAO {

  static final TableAdapter<IntakeAppConcernRoleLinkDtls> adapter = new TableAdapter<>(
    IntakeAppConcernRoleLinkDtls.class, "IntakeAppConcernRoleLink",
    IntakeAppConcernRoleLinkKey.class);

  IntakeApplicationConcernRoleLinkDAOImpl() {
    super(adapter, IntakeApplicationConcernRoleLink.class);
  }

  @Override
  public List<IntakeApplicationConcernRoleLink> listByConcernRoleIntakeApplication(
    final ConcernRole concernRole, final IntakeApplication intakeApplication) {
    final IntakeAppConcernRoleLinkDtls key = new IntakeAppConcernRoleLinkDtls();
    key.concernRoleID = concernRole.getID();
    key.intakeApplicationID = intakeApplication.getID();
    return newList(adapter.search(
      "concernRoleID = :concernRoleID AND intakeApplicationID = :intakeApplicationID", key));
  }

  @Override
  public List<IntakeApplicationConcernRoleLink> listByIntakeApplication(
    final IntakeApplication intakeApplication) {
    final IntakeAppConcernRoleLinkDtls key = new IntakeAppConcernRoleLinkDtls();
    key.intakeApplicationID = intakeApplication.getID();
    return newList(adapter.search("intakeApplicationID = :intakeApplicationID", key));
  }
}
