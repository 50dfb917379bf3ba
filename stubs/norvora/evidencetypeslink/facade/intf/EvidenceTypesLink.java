// Stands in for the platform's EvidenceTypesLink: lists the evidence types linked to a case admin configuration.
package norvora.evidencetypeslink.facade.intf;

import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EvidenceTypesLink {

  EvidenceTypeLinkDetailsList listEvidenceLinks(CaseAdminKey key)
    throws AppException, InformationalException;
}
