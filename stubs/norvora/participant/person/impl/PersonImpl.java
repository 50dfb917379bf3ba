// Stands in for the platform's PersonImpl: a person over its ConcernRole and Person rows.
package norvora.participant.person.impl;

import norvora.participant.impl.IndividualImpl;

class PersonImpl extends IndividualImpl implements Person {
}
