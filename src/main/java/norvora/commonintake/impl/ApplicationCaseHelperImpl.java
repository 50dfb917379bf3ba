/*
 * Answers case helper queries: the earliest expected end date among programs' active timers, the
 * owner details of a case, and whether any client on a case is flagged as a duplicate. Checked
 * AppException and InformationalException from client lookups are wrapped in RuntimeException.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.commonintake.facade.impl.ClientManagementHelper;
import norvora.commonintake.facade.struct.ApplicationCaseOwnerDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.core.sl.fact.ClientMergeFactory;
import norvora.core.struct.ConcernRoleKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.organization.impl.OrgObject;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

class ApplicationCaseHelperImpl implements ApplicationCaseHelper {

  @Inject
  private ClientManagementHelper clientManagementHelper;

  @Override
  public Date getEarliestExpiryDate(List<IntakeProgramApplication> programs) {
    // kZeroDate means no timer has been found yet; it is returned unchanged when the list is empty
    // or no program has an active timer.
    Date earliestExpireDate = Date.kZeroDate;

    for (IntakeProgramApplication intakeProgramApplication : programs) {
      MilestoneDelivery milestonDelivery = intakeProgramApplication.readActiveTimer();
      if (milestonDelivery != null) {
        // The first timer sets the date, and later timers replace it only if they end earlier; end
        // days 20, 12 and 15 give day 12.
        if (earliestExpireDate.isZero()) {
          earliestExpireDate = milestonDelivery.getExpectedEndDate();
        } else if (milestonDelivery.getExpectedEndDate().before(earliestExpireDate)) {
          earliestExpireDate = milestonDelivery.getExpectedEndDate();
        }
      }
    }

    return earliestExpireDate;
  }

  @Override
  public ApplicationCaseOwnerDetails getOwnerDetails(CaseHeader caseDetails) {
    ApplicationCaseOwnerDetails ownerDetails = new ApplicationCaseOwnerDetails();
    OrgObjectLink orgObjectLink = caseDetails.getOwnerOrgObjectLink();
    OrgObject orgObject = orgObjectLink.getOrgObject();

    // The org object's name fills userFullName for every owner type, not only for users.
    ownerDetails.userFullName = orgObject.getName();
    ownerDetails.orgObjectType = orgObjectLink.getOrgObjectType().getCode();

    // The identifier's type depends on the owner type: a user is keyed by a String user name and
    // other types by a Long reference, so the casts follow this check.
    if (orgObjectLink.getOrgObjectType().equals(ORGOBJECTTYPEEntry.USER)) {
      ownerDetails.userName = (String) orgObjectLink.getOrgObjectIdentifier();
    } else {
      ownerDetails.orgObjectReference = (Long) orgObjectLink.getOrgObjectIdentifier();
    }

    return ownerDetails;
  }

  @Override
  public boolean doesCaseHaveDuplicateClients(ApplicationCase applicationCase) {
    boolean clientDuplicateInd = false;

    ApplicationClientDetailsList applicationClientDetailsList;

    try {
      applicationClientDetailsList = clientManagementHelper.listClients(applicationCase);
    } catch (AppException appEx) {
      throw new RuntimeException(appEx);
    } catch (InformationalException infEx) {
      throw new RuntimeException(infEx);
    }

    for (ApplicationClientDetails applicationClientDetails : applicationClientDetailsList.dtls) {
      ConcernRoleKey concernRoleKey = new ConcernRoleKey();
      concernRoleKey.concernRoleID = applicationClientDetails.concernRoleID;

      try {
        // The flag is overwritten for each client; the loop returns at the first duplicate, so
        // only the current client's answer matters.
        clientDuplicateInd = ClientMergeFactory.newInstance().isConcernRoleDuplicate(concernRoleKey).statusInd;
      } catch (AppException appEx) {
        throw new RuntimeException(appEx);
      } catch (InformationalException infEx) {
        throw new RuntimeException(infEx);
      }

      if (clientDuplicateInd) {
        return true;
      }
    }
    // Reached only when no client is a duplicate, which includes a case with no clients.
    return false;
  }

}
