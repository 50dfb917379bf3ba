// Stands in for the platform's CaseParticipantRole: the role of a participant on a case, over its CaseParticipantRole row.
package norvora.piwrapper.casemanager.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.persistence.StandardEntity;

@ImplementedBy(CaseParticipantRoleImpl.class)
public interface CaseParticipantRole extends StandardEntity {

  CaseHeader getCase();

  /** The participant who has the role. */
  ConcernRole getConcernRole();

  CASEPARTICIPANTROLETYPEEntry getType();
}
