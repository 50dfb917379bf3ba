// Stands in for the platform's CaseTaskLink: the links of cases to the tasks raised for their resolution, in the CaseTaskLink table.
package norvora.workspaceservices.intake.intf;

import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtls;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtlsList;
import norvora.workspaceservices.intake.struct.ReadByCaseIDKey;

public interface CaseTaskLink {

  /** The case's first link; a case without one raises the record-not-found error. */
  CaseTaskLinkDtls readByCaseID(ReadByCaseIDKey key);

  /** The case's first link, or null with the indicator set when it has none. */
  CaseTaskLinkDtls readByCaseID(NotFoundIndicator nfIndicator, ReadByCaseIDKey key);

  CaseTaskLinkDtlsList readAllByCaseID(ReadByCaseIDKey key);
}
