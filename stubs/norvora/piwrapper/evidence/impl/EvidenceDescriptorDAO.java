// Stands in for the platform's EvidenceDescriptorDAO: reads evidence descriptors by ID.
package norvora.piwrapper.evidence.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(EvidenceDescriptorDAOImpl.class)
public interface EvidenceDescriptorDAO extends StandardDAO<EvidenceDescriptor> {
}
