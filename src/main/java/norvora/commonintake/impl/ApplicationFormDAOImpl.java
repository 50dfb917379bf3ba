/*
 * Implements the application form DAO on top of the generic standard DAO and turns the adapter's
 * search by intake application ID into a list of application form entities.
 */
package norvora.commonintake.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.impl.ApplicationFormAdapter;
import norvora.commonintake.entity.struct.ApplicationFormDtls;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.IntakeApplication;

import java.util.List;

@Singleton
class ApplicationFormDAOImpl
  extends StandardDAOImpl<ApplicationForm, ApplicationFormDtls>
  implements
    ApplicationFormDAO {

  /**
   * One adapter is shared by every instance and is also handed to the superclass, so both reads
   * and searches go through it.
   */
  private static ApplicationFormAdapter adapter =
    new ApplicationFormAdapter();

  /**
   * Sets default adapter and interface type.
   */
  public ApplicationFormDAOImpl() {

    super(adapter, ApplicationForm.class);
  }

  @Override
  public List<ApplicationForm> listByIntakeApplication(
    final IntakeApplication intakeApplication) {

    // The search uses the intake application's ID, so a null intake application throws a
    // NullPointerException here.
    return newList(
      adapter.searchByIntakeApplication(intakeApplication.getID()));
  }

}
