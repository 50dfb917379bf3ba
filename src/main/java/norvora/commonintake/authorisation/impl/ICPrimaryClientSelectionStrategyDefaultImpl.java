/*
 * Finds the primary client of an application case by scanning its active case members in list
 * order and returning the concern role of the first whose participant role type is PRIMARY.
 */
package norvora.commonintake.authorisation.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

@AccessLevel(AccessLevelType.EXTERNAL)
public class ICPrimaryClientSelectionStrategyDefaultImpl
  implements ICPrimaryClientSelectionStrategy {

  @Override
  public ConcernRole getPrimaryClient(ApplicationCase applicationCase)
    throws AppException, InformationalException {

    ConcernRole primaryClient = null;

    List<CaseParticipantRole> caseParticipantRoleList =
      applicationCase.listActiveCaseMembers();

    for (CaseParticipantRole caseParticipantRole : caseParticipantRoleList) {

      if (caseParticipantRole.getType()
        .equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)) {
        primaryClient = caseParticipantRole.getConcernRole();
        break;
      }
    }
    // Null when no active member has the PRIMARY type, including when the list is empty, so
    // callers must handle it.
    return primaryClient;
  }

}
