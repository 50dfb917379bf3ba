// Stands in for the platform's ApplicationProgram: the hook, bound by the module, that says whether a case's program is authorised.
package norvora.core.sl.infrastructure.impl;

import norvora.core.struct.CaseHeaderDtls;

public interface ApplicationProgram {

  boolean isProgramAuthorized(CaseHeaderDtls caseHeaderDtls);
}
