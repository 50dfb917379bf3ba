// Stands in for the platform's CaseConfiguration: the administration configuration of a kind of case.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.piwrapper.organization.impl.OrgObject;
import norvora.util.persistence.StandardEntity;

public interface CaseConfiguration extends StandardEntity {

  CASETYPECODEEntry getCaseType();

  String getCaseConfigurationName();

  /** The text of a link to the configuration. */
  String getLinkText();

  /** The administration page of the configuration. */
  String getPageLink();

  /** The organisation object that owns the cases made inside the agency, null when none. */
  OrgObject getInternalOwnerOrgObject();
}
