// Stands in for the platform's MilestoneDelivery: a milestone (a program's timer) on a case, over its MilestoneDelivery row.
package norvora.piwrapper.milestonedelivery.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.MILESTONESTATUSCODEEntry;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfiguration;
import norvora.piwrapper.user.impl.User;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.Date;

@ImplementedBy(MilestoneDeliveryImpl.class)
public interface MilestoneDelivery extends StandardEntity, Lifecycle<MILESTONESTATUSCODEEntry> {

  CaseHeader getCase();

  MilestoneConfiguration getMilestoneConfiguration();

  User getOwner();

  Date getActualStartDate();

  Date getActualEndDate();

  Date getExpectedStartDate();

  Date getExpectedEndDate();

  Date getWarningDate();

  String getComments();
}
