// Stands in for the platform's ProspectPerson: a participant registered as a prospect person, not yet a person.
package norvora.participant.prospect.impl;

import com.google.inject.ImplementedBy;

import norvora.participant.impl.Individual;

@ImplementedBy(ProspectPersonImpl.class)
public interface ProspectPerson extends Individual {
}
