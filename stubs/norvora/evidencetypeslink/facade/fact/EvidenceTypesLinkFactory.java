// Stands in for the platform's EvidenceTypesLinkFactory: hands out the EvidenceTypesLink that reads table CaseConfigurationEvidenceLink.
package norvora.evidencetypeslink.facade.fact;

import norvora.evidence.impl.CaseConfigurationEvidenceLink;
import norvora.evidence.impl.CaseConfigurationEvidenceLinkDAO;
import norvora.evidencetypeslink.facade.intf.EvidenceTypesLink;
import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;

public final class EvidenceTypesLinkFactory implements EvidenceTypesLink {

  private EvidenceTypesLinkFactory() {
  }

  public static EvidenceTypesLink newInstance() {
    return new EvidenceTypesLinkFactory();
  }

  /** The evidence types of the active links of the admin configuration for cases of the type. */
  @Override
  public EvidenceTypeLinkDetailsList listEvidenceLinks(final CaseAdminKey key) {
    final EvidenceTypeLinkDetailsList list = new EvidenceTypeLinkDetailsList();
    for (final CaseConfigurationEvidenceLink link : new CaseConfigurationEvidenceLinkDAO()
      .listActiveByCaseType(key.caseAdminID, key.caseType)) {
      final EvidenceTypeLinkDetails details = new EvidenceTypeLinkDetails();
      details.evidenceTypeCode = link.getEvidenceType().getEvidenceType().getCode();
      list.dtlsList.addRef(details);
    }
    return list;
  }
}
