// Stands in for the platform's CaseHeaderImpl: the base of case entities, whose CaseHeader getters read the CaseHeader row of the entity's ID.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.core.struct.CaseHeaderDtls;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCaseDAO;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRoleDAO;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.piwrapper.organization.impl.OrgObjectLinkDAO;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.Date;

public abstract class CaseHeaderImpl<D> extends SingleTableEntityImpl<D> implements CaseHeader {

  @Inject
  protected CaseHeaderDAO caseHeaderDAO;

  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  @Inject
  private AdminIntegratedCaseDAO adminIntegratedCaseDAO;

  @Inject
  private CaseParticipantRoleDAO caseParticipantRoleDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private OrgObjectLinkDAO orgObjectLinkDAO;

  /** The CaseHeader row of this case as it is stored now. */
  protected CaseHeaderDtls getCaseHeaderDtls() {
    return CaseHeaderDAOImpl.kAdapter.read(getID(), false);
  }

  /**
   * An integrated case has the active configuration of its integrated case type, an outcome plan
   * the active outcome plan configuration (its case records none), a product delivery its
   * product's (ProductDeliveryImpl); others none.
   */
  @Override
  public Long getAdminConfigurationID() {
    final CaseHeaderDtls row = getCaseHeaderDtls();
    if (CASETYPECODE.OUTCOME_PLAN.equals(row.caseTypeCode)) {
      final List<CaseConfiguration> plans =
        caseConfigurationDAO.listActiveByType(CASETYPECODEEntry.OUTCOME_PLAN);
      return plans.isEmpty() ? 0L : plans.get(0).getID();
    } else if (!CASETYPECODE.INTEGRATEDCASE.equals(row.caseTypeCode)) {
      return 0L;
    }
    return adminIntegratedCaseDAO.readActiveByProductCategoryCode(
      PRODUCTCATEGORYEntry.get(row.integratedCaseType)).getID();
  }

  @Override
  public CaseConfiguration getAdminCaseConfiguration() {
    return caseConfigurationDAO.readByIDAndCaseType(getAdminConfigurationID(), getCaseType());
  }

  /** The description of the integrated case type, or else of the case type. */
  @Override
  public String getName() {
    final CaseHeaderDtls row = getCaseHeaderDtls();
    return row.integratedCaseType.isEmpty() ? getCaseType().toString()
      : getIntegratedCaseType().toString();
  }

  @Override
  public String getCaseReference() {
    return getCaseHeaderDtls().caseReference;
  }

  @Override
  public CASETYPECODEEntry getCaseType() {
    return CASETYPECODEEntry.get(getCaseHeaderDtls().caseTypeCode);
  }

  @Override
  public CASESTATUSEntry getStatus() {
    return CASESTATUSEntry.get(getCaseHeaderDtls().statusCode);
  }

  @Override
  public PRODUCTCATEGORYEntry getIntegratedCaseType() {
    return PRODUCTCATEGORYEntry.get(getCaseHeaderDtls().integratedCaseType);
  }

  @Override
  public ConcernRole getConcernRole() {
    return concernRoleDAO.get(getCaseHeaderDtls().concernRoleID);
  }

  @Override
  public OrgObjectLink getOwnerOrgObjectLink() {
    final long ownerID = getCaseHeaderDtls().ownerOrgObjectLinkID;
    return ownerID == 0 ? null : orgObjectLinkDAO.get(ownerID);
  }

  @Override
  public Date getRegistrationDate() {
    return getCaseHeaderDtls().registrationDate;
  }

  @Override
  public Date getStartDate() {
    return getCaseHeaderDtls().startDate;
  }

  @Override
  public Date getEndDate() {
    return getCaseHeaderDtls().endDate;
  }

  @Override
  public Date getExpectedStartDate() {
    return getCaseHeaderDtls().expectedStartDate;
  }

  @Override
  public Date getExpectedEndDate() {
    return getCaseHeaderDtls().expectedEndDate;
  }

  @Override
  public Date getFirstReviewDate() {
    return getCaseHeaderDtls().firstReviewDate;
  }

  /** Two cases are equal when they have the same case ID. */
  @Override
  public boolean equals(final Object other) {
    return other instanceof CaseHeader && getID().equals(((CaseHeader) other).getID());
  }

  @Override
  public int hashCode() {
    return getID().hashCode();
  }

  @Override
  public List<CaseParticipantRole> listActiveCaseParticipantRoles() {
    return caseParticipantRoleDAO.listActiveByCase(this);
  }

  @Override
  public List<CaseParticipantRole> listActiveCaseMembers() {
    final List<CaseParticipantRole> members = new ArrayList<>();
    for (final CaseParticipantRole role : listActiveCaseParticipantRoles()) {
      if (role.getType().equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)
        || role.getType().equals(CASEPARTICIPANTROLETYPEEntry.MEMBER)) {
        members.add(role);
      }
    }
    return members;
  }
}
