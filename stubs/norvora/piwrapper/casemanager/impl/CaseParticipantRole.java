// Stands in for the platform's CaseParticipantRole: the role of a participant on a case, over its CaseParticipantRole row.
package norvora.piwrapper.casemanager.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.DateRange;

@ImplementedBy(CaseParticipantRoleImpl.class)
public interface CaseParticipantRole extends StandardEntity, Lifecycle<RECORDSTATUSEntry> {

  CaseHeader getCase();

  /** The participant who has the role. */
  ConcernRole getConcernRole();

  CASEPARTICIPANTROLETYPEEntry getType();

  /** Whether the role makes its participant a member of the case: a primary or member role. */
  boolean isMember();

  /** The period in which the participant had the role. */
  DateRange getDateRange();
}
