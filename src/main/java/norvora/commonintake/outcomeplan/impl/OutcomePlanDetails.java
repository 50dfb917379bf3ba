package norvora.commonintake.outcomeplan.impl;

import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * What an outcome plan is created, found or changed with: its clients (the first one primary),
 * its type, the case it relates to, its start date and owner, or the existing plan.
 */
public class OutcomePlanDetails {

  private List<ConcernRole> clientList = new ArrayList<>();

  private boolean exactClientMatch;

  private CaseConfiguration outcomePlanAdmin;

  private CaseHeader relatedCase;

  private Date startDate = Date.kZeroDate;

  private OrgObjectLink ownerOrgObjectLink;

  private CaseHeader outcomePlan;

  public List<ConcernRole> getClientList() {
    return clientList;
  }

  public void setClientList(final List<ConcernRole> clientList) {
    this.clientList = clientList;
  }

  /** Whether a plan must have exactly these clients, rather than any one of them. */
  public boolean isExactClientMatch() {
    return exactClientMatch;
  }

  public void setExactClientMatch(final boolean exactClientMatch) {
    this.exactClientMatch = exactClientMatch;
  }

  public CaseConfiguration getOutcomePlanAdmin() {
    return outcomePlanAdmin;
  }

  public void setOutcomePlanAdmin(final CaseConfiguration outcomePlanAdmin) {
    this.outcomePlanAdmin = outcomePlanAdmin;
  }

  public CaseHeader getRelatedCase() {
    return relatedCase;
  }

  public void setRelatedCase(final CaseHeader relatedCase) {
    this.relatedCase = relatedCase;
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(final Date startDate) {
    this.startDate = startDate;
  }

  public OrgObjectLink getOwnerOrgObjectLink() {
    return ownerOrgObjectLink;
  }

  public void setOwnerOrgObjectLink(final OrgObjectLink ownerOrgObjectLink) {
    this.ownerOrgObjectLink = ownerOrgObjectLink;
  }

  public CaseHeader getOutcomePlan() {
    return outcomePlan;
  }

  public void setOutcomePlan(final CaseHeader outcomePlan) {
    this.outcomePlan = outcomePlan;
  }
}
