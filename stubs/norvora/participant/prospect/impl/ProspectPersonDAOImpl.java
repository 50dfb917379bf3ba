// Stands in for the platform's ProspectPersonDAOImpl: the participants whose ConcernRole row is of type prospect person.
package norvora.participant.prospect.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.exception.RecordNotFoundException;

@Singleton
class ProspectPersonDAOImpl implements ProspectPersonDAO {

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /** A participant of another type is not found. */
  @Override
  public ProspectPerson get(final Long key) {
    final ConcernRole concernRole = concernRoleDAO.get(key);
    if (!(concernRole instanceof ProspectPerson)) {
      throw new RecordNotFoundException("ProspectPerson");
    }
    return (ProspectPerson) concernRole;
  }
}
