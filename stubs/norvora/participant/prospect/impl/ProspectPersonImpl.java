// Stands in for the platform's ProspectPersonImpl: a prospect person over its ConcernRole row and the Person row that holds its details.
package norvora.participant.prospect.impl;

import norvora.participant.impl.IndividualImpl;

class ProspectPersonImpl extends IndividualImpl implements ProspectPerson {
}
