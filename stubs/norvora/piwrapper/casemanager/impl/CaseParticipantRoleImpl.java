// Stands in for the platform's CaseParticipantRoleImpl: a case participant role over its CaseParticipantRole row.
package norvora.piwrapper.casemanager.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.DateRange;

class CaseParticipantRoleImpl extends SingleTableEntityImpl<CaseParticipantRoleDtls>
  implements CaseParticipantRole {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Override
  public CaseHeader getCase() {
    return caseHeaderDAO.get(getDtls().caseID);
  }

  @Override
  public ConcernRole getConcernRole() {
    return concernRoleDAO.get(getDtls().participantRoleID);
  }

  @Override
  public CASEPARTICIPANTROLETYPEEntry getType() {
    return CASEPARTICIPANTROLETYPEEntry.get(getDtls().typeCode);
  }

  @Override
  public boolean isMember() {
    return CASEPARTICIPANTROLETYPEEntry.PRIMARY.equals(getType())
      || CASEPARTICIPANTROLETYPEEntry.MEMBER.equals(getType());
  }

  @Override
  public DateRange getDateRange() {
    return new DateRange(getDtls().fromDate, getDtls().toDate);
  }

  @Override
  public RECORDSTATUSEntry getLifecycleState() {
    return RECORDSTATUSEntry.get(getDtls().recordStatus);
  }
}
