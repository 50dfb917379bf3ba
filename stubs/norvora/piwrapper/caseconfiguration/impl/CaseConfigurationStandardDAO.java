// Stands in for the platform's CaseConfigurationStandardDAO: the DAO of an entity that is the configuration of a case type.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.util.persistence.StandardDAO;

public interface CaseConfigurationStandardDAO<T extends CaseConfiguration>
  extends StandardDAO<T>, CaseConfigurationReaderDAO<T> {
}
