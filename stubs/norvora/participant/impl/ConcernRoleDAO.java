// Stands in for the platform's ConcernRoleDAO: reads participants by ID, each as the entity of its concern role type.
package norvora.participant.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ConcernRoleDAOImpl.class)
public interface ConcernRoleDAO extends StandardDAO<ConcernRole> {
}
