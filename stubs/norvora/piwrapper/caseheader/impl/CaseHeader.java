// Stands in for the platform's CaseHeader: a case of any type, as the wrapper layer presents its CaseHeader row.
package norvora.piwrapper.caseheader.impl;

import java.util.List;

import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;

public interface CaseHeader extends StandardEntity {

  /** The ID of the administration configuration of the case, 0 when it has none. */
  Long getAdminConfigurationID();

  /** The administration configuration of the case, null when it has none. */
  CaseConfiguration getAdminCaseConfiguration();

  String getName();

  String getCaseReference();

  CASETYPECODEEntry getCaseType();

  CASESTATUSEntry getStatus();

  PRODUCTCATEGORYEntry getIntegratedCaseType();

  /** The case's primary client. */
  ConcernRole getConcernRole();

  /** The owner of the case, null when it has none. */
  OrgObjectLink getOwnerOrgObjectLink();

  Date getRegistrationDate();

  Date getStartDate();

  Date getEndDate();

  Date getExpectedStartDate();

  Date getExpectedEndDate();

  Date getFirstReviewDate();

  /** The primary and member participant roles of the case that are not cancelled. */
  List<CaseParticipantRole> listActiveCaseMembers();

  /** Every participant role of the case that is not cancelled, whatever its type. */
  List<CaseParticipantRole> listActiveCaseParticipantRoles();
}
