// Stands in for the platform's Person: a participant registered as a person.
package norvora.participant.person.impl;

import com.google.inject.ImplementedBy;

import norvora.participant.impl.Individual;

@ImplementedBy(PersonImpl.class)
public interface Person extends Individual {
}
