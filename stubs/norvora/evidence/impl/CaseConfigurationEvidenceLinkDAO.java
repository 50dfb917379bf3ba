// Stands in for the platform's CaseConfigurationEvidenceLinkDAO: lists the active evidence type links of a case configuration (table CaseConfigurationEvidenceLink).
package norvora.evidence.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.evidence.entity.struct.CaseConfigurationEvidenceLinkDtls;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.dataaccess.DynamicDataAccess;

public class CaseConfigurationEvidenceLinkDAO {

  /** The active links of the configuration, in the order they were stored. */
  public List<CaseConfigurationEvidenceLink> listActive(
    final CaseConfiguration caseConfiguration) {
    final CaseConfigurationEvidenceLinkDtls key = new CaseConfigurationEvidenceLinkDtls();
    key.caseConfigurationID = caseConfiguration.getID();
    key.recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
    return links(DynamicDataAccess.search(CaseConfigurationEvidenceLinkDtls.class,
      "CaseConfigurationEvidenceLink",
      "caseConfigurationID = :caseConfigurationID AND recordStatus = :recordStatus", key));
  }

  /** The active links of the configuration whose evidence type is of the nature. */
  public List<CaseConfigurationEvidenceLink> listActive(
    final CaseConfiguration caseConfiguration, final EVIDENCENATUREEntry nature) {
    final List<CaseConfigurationEvidenceLink> result = new ArrayList<>();
    for (final CaseConfigurationEvidenceLink link : listActive(caseConfiguration)) {
      if (nature.equals(link.getEvidenceType().getEvidenceNature())) {
        result.add(link);
      }
    }
    return result;
  }

  /** The active links of the configuration of the ID for cases of the type. */
  public List<CaseConfigurationEvidenceLink> listActiveByCaseType(
    final long caseConfigurationID, final String caseType) {
    final CaseConfigurationEvidenceLinkDtls key = new CaseConfigurationEvidenceLinkDtls();
    key.caseConfigurationID = caseConfigurationID;
    key.caseType = caseType;
    key.recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
    return links(DynamicDataAccess.search(CaseConfigurationEvidenceLinkDtls.class,
      "CaseConfigurationEvidenceLink", "caseConfigurationID = :caseConfigurationID"
        + " AND caseType = :caseType AND recordStatus = :recordStatus", key));
  }

  private static List<CaseConfigurationEvidenceLink> links(
    final List<CaseConfigurationEvidenceLinkDtls> rows) {
    final List<CaseConfigurationEvidenceLink> links = new ArrayList<>();
    for (final CaseConfigurationEvidenceLinkDtls row : rows) {
      links.add(new CaseConfigurationEvidenceLink(row));
    }
    return links;
  }
}
