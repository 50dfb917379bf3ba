// Stands in for the platform's PCRConfigurationDAO: reads the review configuration of a case configuration (table PCRConfiguration).
package norvora.casepcr.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.workspaceservices.intake.impl.TableAdapter;

@Singleton
public class PCRConfigurationDAO {

  /** The configuration's review configuration; null when it has none or for no configuration. */
  public PCRConfiguration read(final CaseConfiguration caseConfiguration) {
    if (caseConfiguration == null) {
      return null;
    }
    final PCRConfigurationDtls key = new PCRConfigurationDtls();
    key.caseConfigurationID = caseConfiguration.getID();
    final PCRConfigurationDtls[] rows = new TableAdapter<>(PCRConfigurationDtls.class,
      "PCRConfiguration", null).search("caseConfigurationID = :caseConfigurationID", key);
    return rows.length == 0 ? null : new PCRConfiguration(rows[0]);
  }
}
