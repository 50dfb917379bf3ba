// Stands in for the platform's Organisation: the organisation that runs the system, whose working pattern sets business days.
package norvora.piwrapper.organization.impl;

public interface Organisation {

  Long getID();
}
