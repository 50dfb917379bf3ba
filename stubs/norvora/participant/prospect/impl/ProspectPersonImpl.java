// Stands in for the platform's ProspectPersonImpl: a prospect person over its ConcernRole row.
package norvora.participant.prospect.impl;

import norvora.participant.impl.ConcernRoleImpl;

class ProspectPersonImpl extends ConcernRoleImpl implements ProspectPerson {
}
