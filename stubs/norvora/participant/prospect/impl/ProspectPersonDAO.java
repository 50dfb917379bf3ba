// Stands in for the platform's ProspectPersonDAO: reads prospect persons by ID.
package norvora.participant.prospect.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.ReaderDAO;

@ImplementedBy(ProspectPersonDAOImpl.class)
public interface ProspectPersonDAO extends ReaderDAO<Long, ProspectPerson> {
}
