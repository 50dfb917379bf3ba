// Stands in for the platform's OrgObject: an object of the organisation structure (user, organisation unit, position, work queue).
package norvora.piwrapper.organization.impl;

public interface OrgObject {

  String getName();
}
