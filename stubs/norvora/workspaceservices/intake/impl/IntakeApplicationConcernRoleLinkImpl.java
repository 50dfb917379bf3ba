// Stands in for the platform's IntakeApplicationConcernRoleLinkImpl: the link of a concern role to an intake application, one IntakeAppConcernRoleLink row.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Inject;

import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.workspaceservices.intake.struct.IntakeAppConcernRoleLinkDtls;

class IntakeApplicationConcernRoleLinkImpl extends SingleTableEntityImpl<IntakeAppConcernRoleLinkDtls>
  implements IntakeApplicationConcernRoleLink {

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Override
  public ConcernRole getConcernRole() {
    return concernRoleDAO.get(getDtls().concernRoleID);
  }

  @Override
  public void setConcernRole(final ConcernRole concernRole) {
    getDtls().concernRoleID = concernRole.getID();
  }

  @Override
  public IntakeApplication getIntakeApplication() {
    return intakeApplicationDAO.get(getDtls().intakeApplicationID);
  }

  @Override
  public void setIntakeApplication(final IntakeApplication intakeApplication) {
    getDtls().intakeApplicationID = intakeApplication.getID();
  }

  @Override
  public void remove() {
    IntakeApplicationConcernRoleLinkDAOImpl.adapter.remove(getID());
  }
}
