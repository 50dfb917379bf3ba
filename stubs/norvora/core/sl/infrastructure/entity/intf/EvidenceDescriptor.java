// Stands in for the platform's EvidenceDescriptor entity: the operations on its rows that the module calls.
package norvora.core.sl.infrastructure.entity.intf;

import norvora.core.sl.entity.struct.CaseIDAndStatusKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.ModifyParticipantID;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.struct.CaseIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EvidenceDescriptor {

  EvidenceDescriptorDtls readByRelatedIDAndType(RelatedIDAndEvidenceTypeKey key)
    throws AppException, InformationalException;

  EvidenceDescriptorDtlsList searchByCaseID(CaseIDKey key)
    throws AppException, InformationalException;

  EvidenceDescriptorDtlsList searchByCaseIDAndStatus(CaseIDAndStatusKey key)
    throws AppException, InformationalException;

  void modifyParticipantID(EvidenceDescriptorKey key, ModifyParticipantID details)
    throws AppException, InformationalException;
}
