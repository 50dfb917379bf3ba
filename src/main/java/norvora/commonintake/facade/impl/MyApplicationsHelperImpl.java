package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.USERSEARCHTYPEEntry;
import norvora.commonintake.codetable.impl.REFERRALSOURCEEntry;
import norvora.commonintake.facade.struct.ApplicationCaseSearchCriteria;
import norvora.commonintake.facade.struct.MyApplications;
import norvora.commonintake.facade.struct.MyApplicationsList;
import norvora.commonintake.facade.struct.MyProgramsDueDetails;
import norvora.commonintake.facade.struct.MyProgramsDueFilterCriteria;
import norvora.commonintake.facade.struct.MyProgramsDueList;
import norvora.commonintake.facade.struct.ReferralCaseSearchCriteria;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.impl.ApplicationCaseAdminDAO;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.message.COMMONINTAKEGENERAL;
import norvora.core.sl.fact.UserSearchFilterFactory;
import norvora.core.sl.struct.UserSearchFilterData;
import norvora.core.sl.struct.UserSearchFilterDetails;
import norvora.core.sl.struct.UserSearchFilterKey;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * My Applications helper implementation class: the application cases, referrals and programs due
 * of the user who is logged in, read from the application cases that the user owns.
 */
class MyApplicationsHelperImpl implements MyApplicationsHelper {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private UserDAO userDAO;

  @Override
  public MyApplicationsList getMyApplications()
    throws AppException, InformationalException {

    return toMyApplicationsList(listOwnedCases(false), 0L, "");
  }

  @Override
  public MyApplicationsList getMyReferralApplications()
    throws AppException, InformationalException {

    return toMyApplicationsList(listOwnedCases(true), 0L, "");
  }

  @Override
  public MyApplicationsList getSearchedApplications(
    final ApplicationCaseSearchCriteria applicationCaseSearchCriteria)
    throws AppException, InformationalException {

    return toMyApplicationsList(listOwnedCases(false),
      applicationCaseSearchCriteria.applicationCaseAdminID,
      applicationCaseSearchCriteria.caseStatus);
  }

  @Override
  public MyApplicationsList getSearchedReferralApplications(
    final ReferralCaseSearchCriteria referralCaseSearchCriteria)
    throws AppException, InformationalException {

    return toMyApplicationsList(listOwnedCases(true),
      referralCaseSearchCriteria.applicationCaseAdminID,
      referralCaseSearchCriteria.caseStatus);
  }

  /**
   * Lists the application cases owned by the user who is logged in; with referralsOnly, only
   * those that have a referral source.
   */
  protected List<ApplicationCase> listOwnedCases(final boolean referralsOnly) {

    final List<ApplicationCase> applicationCases = new ArrayList<ApplicationCase>();

    for (final ApplicationCase applicationCase : applicationCaseDAO
      .listAllByOwner(userDAO.get(TransactionInfo.getProgramUser()))) {

      if (!referralsOnly || !REFERRALSOURCEEntry.NOT_SPECIFIED
        .equals(applicationCase.getReferralSource())) {
        applicationCases.add(applicationCase);
      }
    }
    return applicationCases;
  }

  /**
   * Maps the application cases of the given case configuration and status to a list, in the
   * order given. A zero configuration ID or an empty status matches every case.
   */
  protected MyApplicationsList toMyApplicationsList(
    final List<ApplicationCase> applicationCases,
    final long applicationCaseAdminID, final String caseStatus) {

    final MyApplicationsList myApplicationsList = new MyApplicationsList();

    for (final ApplicationCase applicationCase : applicationCases) {

      if (applicationCaseAdminID != 0L && applicationCaseAdminID != applicationCase
        .getApplicationCaseAdmin().getID()
        || !caseStatus.isEmpty()
          && !caseStatus.equals(applicationCase.getLifecycleState().getCode())) {
        continue;
      }

      final MyApplications myApplications = new MyApplications();

      myApplications.caseID = applicationCase.getID();
      myApplications.caseReference = applicationCase.getCaseReference();
      myApplications.caseClients = getNames(applicationCase.listActiveCaseMembers());
      myApplications.applicationDate = applicationCase.getApplicationDate();
      myApplicationsList.dtls.add(myApplications);
    }
    return myApplicationsList;
  }

  /**
   * Joins the names of the case members with the client name separator.
   */
  protected String getNames(final List<CaseParticipantRole> roles) {

    final String separator = new LocalisableString(
      COMMONINTAKEGENERAL.CLIENT_NAME_SEPARATOR)
        .getMessage(TransactionInfo.getProgramLocale());
    final StringBuilder names = new StringBuilder();

    for (final CaseParticipantRole caseParticipantRole : roles) {
      if (names.length() > 0) {
        names.append(separator);
      }
      names.append(caseParticipantRole.getConcernRole().getName());
    }
    return names.toString();
  }

  /**
   * Lists the programs of the user's application cases whose running timer ends within the number
   * of days of the user's filter; timers already past their end only when the filter asks for
   * overdue programs.
   */
  @Override
  public MyProgramsDueList getMyProgramsDue()
    throws AppException, InformationalException {

    final MyProgramsDueFilterCriteria criteria = getMyProgramsDueFilterCriteria();
    final Date today = Date.getCurrentDate();
    final Date lastDueDate = today.addDays(criteria.numDueDays);
    final MyProgramsDueList myProgramsDueList = new MyProgramsDueList();

    for (final ApplicationCase applicationCase : listOwnedCases(false)) {
      for (final IntakeProgramApplication program : applicationCase.getPrograms()) {

        // Only a program still waiting for a decision has a running timer.
        final MilestoneDelivery timer = program.readActiveTimer();

        if (timer == null) {
          continue;
        }
        final Date dueDate = timer.getExpectedEndDate();

        if (dueDate.after(lastDueDate)
          || dueDate.before(today) && !criteria.overdueProgramsInd) {
          continue;
        }

        final MyProgramsDueDetails details = new MyProgramsDueDetails();

        details.caseID = applicationCase.getID();
        details.caseReference = applicationCase.getCaseReference();
        details.caseClients = getNames(applicationCase.listActiveCaseMembers());
        details.programName = program.getProgramType().name().getValue();
        details.dueDate = dueDate;
        myProgramsDueList.dtls.add(details);
      }
    }
    return myProgramsDueList;
  }

  /**
   * Reads the programs due filter that the user stored last; with none stored, the criteria keep
   * their defaults.
   */
  @Override
  public MyProgramsDueFilterCriteria getMyProgramsDueFilterCriteria()
    throws AppException, InformationalException {

    final UserSearchFilterKey key = new UserSearchFilterKey();

    key.userName = TransactionInfo.getProgramUser();
    key.userSearchType = USERSEARCHTYPEEntry.PROGRAMSDUE.getCode();

    final UserSearchFilterDetails userSearchFilterDetails = UserSearchFilterFactory
      .newInstance().read(key);
    final MyProgramsDueFilterCriteria criteria = new MyProgramsDueFilterCriteria();

    for (final UserSearchFilterData data : userSearchFilterDetails.filterDetails.dtlsList) {

      if (CommonIntakeConst.kMyProgramsDueNumDays.equals(data.userSearchFilterType)) {
        criteria.numDueDays = Integer.parseInt(data.userSearchFilterValue);
      } else if (CommonIntakeConst.kMyProgramsDueOverdueInd
        .equals(data.userSearchFilterType)) {
        criteria.overdueProgramsInd = Boolean.parseBoolean(data.userSearchFilterValue);
      }
    }
    return criteria;
  }

  /**
   * True when an active application case configuration allows cases to be created directly.
   */
  @Override
  public boolean allowDirectCreationInd() {

    for (final ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdminDAO
      .listActive()) {
      if (applicationCaseAdmin.isDirectCreationAllowed()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Referrals are created from the same configurations as direct applications.
   */
  @Override
  public boolean allowReferralDirectCreationInd() {

    return allowDirectCreationInd();
  }

  /**
   * True when an active internal intake application type offers a program whose case type is
   * the application case, the programs that an application form can be made for.
   */
  @Override
  public boolean allowApplicationFormCreationInd() {

    for (final IntakeApplicationType intakeApplicationType : intakeApplicationTypeDAO
      .listActiveByChannel(ApplicationChannelEntry.INTERNAL)) {
      for (final ProgramType programType : intakeApplicationType.listActiveProgramTypes()) {
        if (CASETYPECODEEntry.APPLICATION_CASE.equals(programType.getCaseType())) {
          return true;
        }
      }
    }
    return false;
  }
}
