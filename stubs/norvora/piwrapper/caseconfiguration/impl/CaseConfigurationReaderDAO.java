// Stands in for the platform's CaseConfigurationReaderDAO: reads the configurations of one case type, by ID or all active ones.
package norvora.piwrapper.caseconfiguration.impl;

import java.util.List;

import norvora.util.persistence.ReaderDAO;

public interface CaseConfigurationReaderDAO<T extends CaseConfiguration>
  extends ReaderDAO<Long, T> {

  List<T> listActive();
}
