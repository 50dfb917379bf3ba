// Stands in for the platform's IntakeApplicationDAO: makes intake applications and reads them by ID, reference and datastore root entity.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(IntakeApplicationDAOImpl.class)
public interface IntakeApplicationDAO extends StandardDAO<IntakeApplication> {

  IntakeApplication readByReference(String reference);

  IntakeApplication readByRootEntityID(long rootEntityID);
}
