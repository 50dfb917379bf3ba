// Stands in for the platform's MilestoneDeliveryImpl: a milestone delivery over its MilestoneDelivery row.
package norvora.piwrapper.milestonedelivery.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.MILESTONESTATUSCODEEntry;
import norvora.core.sl.entity.struct.MilestoneDeliveryDtls;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfiguration;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfigurationDAO;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.Date;

class MilestoneDeliveryImpl extends SingleTableEntityImpl<MilestoneDeliveryDtls>
  implements MilestoneDelivery {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private MilestoneConfigurationDAO milestoneConfigurationDAO;

  @Inject
  private UserDAO userDAO;

  @Override
  public MILESTONESTATUSCODEEntry getLifecycleState() {
    return MILESTONESTATUSCODEEntry.get(getDtls().status);
  }

  @Override
  public CaseHeader getCase() {
    return caseHeaderDAO.get(getDtls().caseID);
  }

  @Override
  public MilestoneConfiguration getMilestoneConfiguration() {
    return milestoneConfigurationDAO.get(getDtls().milestoneConfigurationID);
  }

  @Override
  public User getOwner() {
    return userDAO.get(getDtls().ownerUserName);
  }

  @Override
  public Date getActualStartDate() {
    return getDtls().actualStartDate;
  }

  @Override
  public Date getActualEndDate() {
    return getDtls().actualEndDate;
  }

  @Override
  public Date getExpectedStartDate() {
    return getDtls().expectedStartDate;
  }

  @Override
  public Date getExpectedEndDate() {
    return getDtls().expectedEndDate;
  }

  @Override
  public Date getWarningDate() {
    return getDtls().warningDate;
  }

  @Override
  public String getComments() {
    return getDtls().comments;
  }
}
