/*
 * Data access for application form entities, adding a lookup of all forms that belong to one
 * intake application.
 */
package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeApplication;

import java.util.List;

@ImplementedBy(ApplicationFormDAOImpl.class)
public interface ApplicationFormDAO extends StandardDAO<ApplicationForm> {

  List<ApplicationForm> listByIntakeApplication(
    IntakeApplication intakeApplication);
}
