package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.facade.struct.ApplicationCaseOwnerDetails;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Guice binds this to ApplicationCaseHelperImpl. getEarliestExpiryDate returns Date.kZeroDate when
 * no program has an active timer. doesCaseHaveDuplicateClients rethrows lookup failures as
 * RuntimeException.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ApplicationCaseHelperImpl.class)
public interface ApplicationCaseHelper {

  /**
   * Finds the next milestone delivery in order to find the expiration date
   * @param programs - list of programs to see if they have a timer on them
   * @return - the earliest expiration date
   */
  Date getEarliestExpiryDate(List<IntakeProgramApplication> programs);

  /**
   * Gets the owner details of a case
   *
   * @param caseDetails the case header
   * @return the owner details of the case
   */
  ApplicationCaseOwnerDetails getOwnerDetails(CaseHeader caseDetails);

  /**
   * Does the case have duplicate clients
   *
   * @param applicationCase the application case
   * @return true if there are duplicate clients or false if there aren't
   */
  boolean doesCaseHaveDuplicateClients(ApplicationCase applicationCase);
}
