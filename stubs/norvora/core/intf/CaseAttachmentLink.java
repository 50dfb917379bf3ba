// Stands in for the platform's CaseAttachmentLink: the operations of the CaseAttachmentLink entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.CaseAttachmentLinkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseAttachmentLink {

  void insert(CaseAttachmentLinkDtls details) throws AppException, InformationalException;
}
