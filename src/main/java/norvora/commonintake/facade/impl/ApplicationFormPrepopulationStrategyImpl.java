package norvora.commonintake.facade.impl;

import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The default prepopulation strategy class.
 *
 */
public class ApplicationFormPrepopulationStrategyImpl
  implements ApplicationFormPrepopulationStrategy {

  /**
   * To enable top-level prepopulation, this class should be extended,
   * implementing this method to pre-populate the Person.
   *
   */
  @Override
  public void prepopulateFromExistingConcernRole(final long concernRoleID,
    Datastore datastore, long rootEntityID, Entity personEntity)
    throws AppException, InformationalException {
    // do nothing
  }

}
