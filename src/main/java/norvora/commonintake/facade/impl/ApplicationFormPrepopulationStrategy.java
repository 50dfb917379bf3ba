package norvora.commonintake.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * A strategy which encapsulates the logic for prepopulating the application
 * form from an existing Concern Role.
 *
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(ApplicationFormPrepopulationStrategyImpl.class)
public interface ApplicationFormPrepopulationStrategy {

  /**
   * Prepopulates the application entity from an existing concern role.
   *
   * @param concernRoleID
   * The concernRoleID of the concern role to prepopulate from.
   * @param datastore
   * The datastore to use for reading the data required
   * @param rootEntityID
   * The entityID of the root entity
   * @param personEntity
   * The person entity which will be updated based on the data in the
   * existing concern role
   *
   *
   * @throws AppException
   * a general application exception
   * @throws InformationalException
   * the normal 'information' exception
   */
  public void prepopulateFromExistingConcernRole(final long concernRoleID,
    Datastore datastore, long rootEntityID, Entity personEntity)
    throws AppException, InformationalException;

}
