package norvora.commonintake.tab.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.ELIGIBILITYCHECKSTRATEGYEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.fact.ApplicationCaseFactory;
import norvora.commonintake.facade.impl.ClientManagementHelper;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationCaseHelper;
import norvora.core.impl.EnvVars;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.MenuState;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.fact.CaseTaskLinkFactory;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.intake.struct.ReadByCaseIDKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Performs preparation of the navigation menu; including determining the state of
 * menu items.
 */
public class ApplicationCaseMenuLoader implements DynamicMenuStateLoader {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private ApplicationCaseHelper applicationCaseHelper;
  
  @Inject
  private ClientManagementHelper clientManagerHelper;
  
  /**
   * Construct {@code ApplicationCaseMenuLoader}
   */
  public ApplicationCaseMenuLoader() {
    // Obtain an instance of the Guice Injector via the GuiceWrapper
    // since this class is not marked @Implementable.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * Order matters because later calls overwrite earlier ones for the same item. For a CREATED
   * case, Edit is enabled by the else branch and then disabled again at the end. Case Appeal is
   * likewise enabled and then left visible but disabled.
   */
  @Override
  public MenuState loadMenuState(MenuState menuState,
    Map<String, String> pageParameters, String[] menuItems) {

    MenuState returnState = menuState;

    // Convert the menu items array to a list,
    // so that it can be easily interrogated
    List<String> menuItemList = new ArrayList<String>();
    // Copied into a list so setMenuItemState can use contains. Items not passed in are never
    // touched.
    for (int i = 0; i < menuItems.length; i++) {
      menuItemList.add(menuItems[i]);
    }
    // The caseID parameter must be present and numeric. Long.parseLong throws
    // NumberFormatException on null or non-numeric text.
    String applicationCaseIDParam = pageParameters.get("caseID");
    ApplicationCase application = applicationCaseDAO.get(
      Long.parseLong(applicationCaseIDParam));

    // Nothing later in this method sets this item again, so this result is final.
    setReadyForDeterminationMenuItemState(returnState, menuItemList, application);

    // A closed application shows Edit, Add Client, Find Client and Add Program disabled. The
    // program availability check is skipped.
    if (application.getLifecycleState().equals(
      APPLICATIONCASESTATUSEntry.CLOSED)) {

      setMenuItemState(returnState, menuItemList, NavigationConst.kEdit, true,
        false);
      setMenuItemState(returnState, menuItemList, NavigationConst.kAddClient, true,
        false);
      setMenuItemState(returnState, menuItemList, NavigationConst.kFindClient, true,
        false);

      setMenuItemState(returnState, menuItemList, NavigationConst.kAddProgram, true,
        false);
    } else {
      setMenuItemState(returnState, menuItemList, NavigationConst.kEdit, true, true);
      // The checked exceptions are wrapped because loadMenuState declares none.
      try {
        setClientMenuItemState(returnState, menuItemList, application);
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }

      setProgramMenuItemState(returnState, menuItemList, application);

    }

    // Authorise, Resubmit and Check Eligibility are evaluated whether or not the case is closed.
    setAuthoriseMenuItemState(returnState, menuItemList, application);

    try {
      setResubmitMenuItemState(returnState, menuItemList, application);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    setCheckEligibilityMenuItemState(returnState, menuItemList, application);
    if (Configuration.getBooleanProperty(EnvVars.ENV_APPEALS_ISINSTALLED)) {
      if (displayNewProgramAppeal(application)) {

        setMenuItemState(returnState, menuItemList, NavigationConst.kCaseAppeal,
          true, true);

      } else {
        setMenuItemState(returnState, menuItemList, NavigationConst.kCaseAppeal,
          false, false);
      }
    } else {
      // Without appeals installed, the appeal item is hidden rather than disabled.
      setMenuItemState(returnState, menuItemList, NavigationConst.kCaseAppeal, false,
        false);
    }

    // If the application case is in CREATED or
    // AUTHORIZATIONINPROGRESS state then the Edit, Add Client, Add Program
    // and Case Appeal menu items are disabled.
    if (application.getLifecycleState().
      equals(APPLICATIONCASESTATUSEntry.CREATED)
      || application.getLifecycleState().
        equals(APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS)) {
      // This runs last so that it overrides Edit, Add Client, Add Program and Case Appeal. Find
      // Client keeps the state set earlier.
      setMenuItemStateForApplicationStatus(returnState, menuItemList,
        application);
    }
    return returnState;
  }

  /**
   * Sets the visibility and state of the menu items corresponding to a
   * applications where the application has a lifecyclestate of CREATED or
   * AUTHORIZATIONINPROGRESS.
   *
   * @param returnState
   * @param menuItemList
   * @param application
   */
  private void setMenuItemStateForApplicationStatus(MenuState returnState,
    List<String> menuItemList, ApplicationCase application) {

    setMenuItemState(returnState, menuItemList, NavigationConst.kEdit, true, false);

    setMenuItemState(returnState, menuItemList, NavigationConst.kAddClient, true,
      false);

    setMenuItemState(returnState, menuItemList, NavigationConst.kAddProgram, true,
      false);
    // The appeal item is only changed when it was shown above. Otherwise it stays hidden.
    if (Configuration.getBooleanProperty(EnvVars.ENV_APPEALS_ISINSTALLED)
      && displayNewProgramAppeal(application)) {
      setMenuItemState(returnState, menuItemList, NavigationConst.kCaseAppeal, true,
        false);
    }
  }

  /**
   *
   * Checks whether an application has at least one program which can be appealed.
   *
   * @param applicationCase
   * @return boolean
   */
  private boolean displayNewProgramAppeal(ApplicationCase applicationCase) {
    // An empty program list, or one where every program is WITHDRAWN, gives false.
    List<IntakeProgramApplication> programs = applicationCase.getPrograms();

    for (IntakeProgramApplication program : programs) {
      // The states are compared by code string rather than by entry identity.
      if (!program.getLifecycleState().getCode()
        .equals(IntakeProgramApplicationStatusEntry.WITHDRAWN.getCode())) {
        return true;
      }
    }

    return false;
  }

  /**
   * This method will determine which {@link ProgramType}s are available for the
   * specified application case and sets the add program menu item as
   * enabled/disable.
   *
   * @param returnState
   *
   * @param menuItemList
   *
   * @param application {@link ApplicationCase}
   */
  private void setProgramMenuItemState(MenuState returnState,
    List<String> menuItemList, ApplicationCase application) {

    // Find ProgramTypes which will be used later.
    List<ProgramType> programTypes =
      programTypeDAO.listActiveByCaseConfiguration(
        application.getApplicationCaseAdmin());

    boolean programWithdrawn = false;

    // Has the APPLICATIONCASE progressed to CLOSED?
    if (!application.getLifecycleState().equals(
      APPLICATIONCASESTATUSEntry.CLOSED)) {

      // Have we got all of the programApplications available?
      if (application.getPrograms().size() == programTypes.size()) {
        for (IntakeProgramApplication program : application.getPrograms()) {
          // Has a program been withdrawn?
          if (program.getLifecycleState().equals(
            IntakeProgramApplicationStatusEntry.WITHDRAWN)) {
            programWithdrawn = true;
            break;
          }
        }

        // A program has been withdrawn? Display Add Program
        if (programWithdrawn) {
          setMenuItemState(returnState, menuItemList, NavigationConst.kAddProgram, true,
            true);
        } else {
          // Display disabled Add Program
          setMenuItemState(returnState, menuItemList, NavigationConst.kAddProgram, true,
            false);
        }

      } else {

        // Otherwise the facade lists the programs still configurable for this application, and an
        // empty list disables Add Program.
        try {

          norvora.commonintake.facade.intf.ApplicationCase applicationCase = ApplicationCaseFactory.newInstance();

          ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();
          applicationCaseKey.applicationCaseID = application.getID();

          // List available ProgramApplications with a Program Type active flag
          // of "Y".
          if (applicationCase.listProgramsConfiguredForApplication(
            applicationCaseKey).dtls.isEmpty()) {
            setMenuItemState(returnState, menuItemList, NavigationConst.kAddProgram,
              true, false);

          } else {
            setMenuItemState(returnState, menuItemList, NavigationConst.kAddProgram,
              true, true);
          }

        } catch (AppException e) {
          throw new AppRuntimeException(e);
        } catch (InformationalException e) {
          throw new AppRuntimeException(e);
        }
      }
    }
  }

  /**
   * If an APPLICATIONCASE is not CLOSED, CREATED or AUTHORIZATIONINPROGRESS,
   * has an eligibility check ruleset with a strategy other than user choice,
   * has no prospect clients and has at least one program, it will have a
   * clickable "Check Eligibility" menu item.
   *
   * @param returnState the menu data availble to be edited
   * @param menuItemList holding a list of possible menu items
   * @param application - the APPLICATIONCASE to check.
   */
  private void setCheckEligibilityMenuItemState(MenuState returnState,
    List<String> menuItemList, ApplicationCase application) {

    // CLOSED is tested against the case status. CREATED and AUTHORIZATIONINPROGRESS are tested
    // against the lifecycle state.
    if (!application.getStatus().equals(CASESTATUSEntry.CLOSED) &&
      !application.getLifecycleState().equals(
      APPLICATIONCASESTATUSEntry.CREATED) && (!application.getLifecycleState().equals(
      APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS))) {
      // The item is enabled only when a ruleset exists, the strategy is not USERCHOICE, no active
      // member is a prospect person and at least one program exists. It is always visible.
      if (application.getApplicationCaseAdmin().getEligibilityCheckRuleset() != null
        && !application.getApplicationCaseAdmin().
          getEligibilityCheckStrategy().
          equals(ELIGIBILITYCHECKSTRATEGYEntry.USERCHOICE)
        && clientsRegistered(application) && !application.getPrograms().isEmpty()) {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kCheckEligibility, true, true);
      } else {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kCheckEligibility, true, false);
      }
    } else {
      setMenuItemState(returnState, menuItemList,
        NavigationConst.kCheckEligibility, true, false);
    }
  }

  /**
   * If an APPLICATIONCASE is valid to authorise and its status is
   * READYFORDETERMINATION (ready for determination enabled), OPEN (ready for
   * determination not enabled) or AUTHORIZATIONFAILED it will have a clickable
   * "Determine and Authorise" menu item.
   *
   * @param returnState - the menu data available to be edited
   * @param menuItemList - holding a list of possible menu items
   * @param application - the APPLICATIONCASE to check.
   */
  private void setAuthoriseMenuItemState(MenuState returnState,
    List<String> menuItemList, ApplicationCase application) {

    boolean readyForDetEnabledInd = application.getApplicationCaseAdmin().isReadyForDeterminationStateEnabled();

    if ((isApplicationCaseValidToAuthorise(application))) {

      // With ready for determination enabled, READYFORDETERMINATION or AUTHORIZATIONFAILED
      // qualifies. With it disabled, OPEN or AUTHORIZATIONFAILED qualifies.
      if (readyForDetEnabledInd && (application.getLifecycleState().equals(
        APPLICATIONCASESTATUSEntry.READYFORDETERMINATION)
        || application.getLifecycleState().equals(
          APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED))) {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kAuthorise, true, true);
      } else if (!readyForDetEnabledInd && (application.getLifecycleState().equals(
        APPLICATIONCASESTATUSEntry.OPEN)
        || application.getLifecycleState().equals(
          APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED))) {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kAuthorise, true, true);
      } else {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kAuthorise, true, false);
      }
    } else {
      setMenuItemState(returnState, menuItemList, NavigationConst.kAuthorise, true,
        false);
    }
  }

  /**
   * If an APPLICATIONCASE has a lifecycle state of AWAITINGRESOLUTION and a CaseTaskLink:
   * <ul>
   * <li>
   * exists a clickable "Resubmit" menu item is displayed.</li>
   *
   * <li>
   * does not exist a disabled "Resubmit" menu item is displayed.</li>
   * 
   * </ul>
   *
   * @param returnState - the menu data available to be edited
   * @param menuItemList - holding a list of possible menu items
   * @param application - the APPLICATIONCASE to check.
   */
  private void setResubmitMenuItemState(MenuState returnState,
    List<String> menuItemList, ApplicationCase application) throws AppException, InformationalException {

    ReadByCaseIDKey key = new ReadByCaseIDKey();
    key.caseID = application.getID();
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    
    // Only the not-found indicator is used. The record read is discarded.
    CaseTaskLinkFactory.newInstance().readByCaseID(nfIndicator, key);

    if (application.getLifecycleState().equals(
      APPLICATIONCASESTATUSEntry.AWAITINGRESOLUTION) && !nfIndicator.isNotFound()) {
      setMenuItemState(returnState, menuItemList,
        NavigationConst.kResubmit, true, true);
    } else {
      setMenuItemState(returnState, menuItemList,
        NavigationConst.kResubmit, true, false);
    }
  }

  /**
   * Allows a screen writer to determine if a program can be authorised or
   * (should be)not by business rules.
   *
   * @param application - the APPLICATIONCASE to examine
   * @return - boolean if program can/should be made available to be
   * authorised/to which a user should have access.
   */
  boolean programValidToAuthorise(ApplicationCase application) {

    List<IntakeProgramApplication> programList = application.getPrograms();
    // && binds tighter than ||. The result is true for PROGRAM strategy with exactly one program
    // that is PENDING or AUTHORIZATIONFAILED, or for APPLICATION strategy with at least one
    // program. PROGRAM strategy with two programs gives false.
    if (application.getApplicationCaseAdmin().getProgramAuthorizationStrategy().
      equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM)
      && programList.size() == 1
      && (programList.get(0).
      getLifecycleState().	equals(IntakeProgramApplicationStatusEntry.PENDING)
      || programList.get(0).getLifecycleState().
	  equals(IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED))
      || application.getApplicationCaseAdmin().getProgramAuthorizationStrategy().
        equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION)
      && programList.size() > 0) {
      return true;
    }
    return false;
  }

  /**
   * If ready for determination is enabled and a CASE status is OPEN, has no
   * prospect clients, has at least one program and has not passed the ready for
   * determination state, it will have a clickable Ready for Determination menu
   * item.
   *
   * @param returnState - the menu data available to be edited
   * @param menuItemList - holding a list of possible menu items
   * @param application - the CASE to check.
   */
  void setReadyForDeterminationMenuItemState(MenuState returnState,
    List<String> menuItemList, ApplicationCase application) {

    if (application.getApplicationCaseAdmin().
      isReadyForDeterminationStateEnabled()) {

      // Enabled only for OPEN cases with no prospect members, at least one program and no program
      // past ready for determination.
      if ((clientsRegistered(application)
        && application.getLifecycleState().equals(
          APPLICATIONCASESTATUSEntry.OPEN))
        && !casePassedReadyForDeterminationState(application)
        && !application.getPrograms().isEmpty()) {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kReadyForDetermination, true, true);
      } else {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kReadyForDetermination, true, false);
      }
    } else {
      // Hidden entirely when the admin configuration does not enable ready for determination.
      setMenuItemState(returnState, menuItemList,
        NavigationConst.kReadyForDetermination, false, false);
    }
  }

  /**
   * Checks that none of the active case members of the application case is a
   * prospect person.
   *
   * @param application which to check.
   * @return - boolean - clientsRegisteredExist
   */
  private boolean clientsRegistered(ApplicationCase application) {

    // Any prospect person among the active members gives false. No active members gives true.
    List<CaseParticipantRole> caseParticipantList = application.listActiveCaseMembers();
    for (CaseParticipantRole caseParticipantRole: caseParticipantList) {
      if (caseParticipantRole.getConcernRole().getConcernRoleType().equals(
        CONCERNROLETYPEEntry.PROSPECTPERSON)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sets the visibility and state of a menu item.
   *
   * @param returnState {@link MenuState}
   *
   * @param menuItemList a list containing menu items to be used
   *
   * @param menuItemIdentifier String identifier of the menu item
   *
   * @param visible whether the menu item is visible
   *
   * @param enabled whether the menu item is enabled
   *
   */
  void setMenuItemState(MenuState returnState,
    List<String> menuItemList, String menuItemIdentifier, boolean visible,
    boolean enabled) {

    // Identifiers absent from the page's menu items make this a no-op.
    if (!menuItemList.contains(menuItemIdentifier)) {
      return;
    }

    returnState.setVisible(visible, new String[] {
      menuItemIdentifier
    });
    returnState.setEnabled(enabled, new String[] {
      menuItemIdentifier
    });
  }

  /**
   * Has the application case passed out the Ready for Determination state?
   */
  private boolean casePassedReadyForDeterminationState(
    ApplicationCase applicationCase) {

    List<IntakeProgramApplication> programs = applicationCase.getPrograms();

    for (IntakeProgramApplication program : programs) {
      IntakeProgramApplicationStatusEntry programState = program.getLifecycleState();

      // Any program that is APPROVED, AUTHORIZATIONFAILED or AUTHORIZATIONINPROGRESS counts as
      // past. An empty program list gives false.
      if (IntakeProgramApplicationStatusEntry.APPROVED.equals(programState)
        || IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED.equals(
          programState)
        || IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS.equals(
          programState)) {
        return true;
      }
    }
    return false;

  }

  /**
   * Is application ready for Authorisation?
   */
  private boolean isApplicationCaseValidToAuthorise(
    ApplicationCase applicationCase) {

    // Duplicate clients, prospect members or an invalid program set each block authorisation.
    boolean duplicateClientInd = applicationCaseHelper.doesCaseHaveDuplicateClients(applicationCase);
    if (!duplicateClientInd && clientsRegistered(applicationCase)
      && programValidToAuthorise(applicationCase)) {
      return true;
    }
    return false;
  }

  /**
   * 
   * Sets the state of 'add client' & 'find client' menu item.
   * 
   * @param returnState
   * @param menuItemList
   * @param application
   * @throws AppException
   * @throws InformationalException
   * 
   */
  private void setClientMenuItemState(MenuState returnState, List<String> menuItemList, ApplicationCase application)
    throws AppException, InformationalException {
    boolean ifcomponentSelected = clientManagerHelper.isComponentSelected();
    if (ifcomponentSelected) {
      // Find Client is enabled in every branch. Add Client is enabled only when the component is
      // selected and the lifecycle state is neither AUTHORIZATIONFAILED nor
      // AUTHORIZATIONINPROGRESS.
      if (!APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED.equals(application.getLifecycleState())
        && !APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS.equals(application.getLifecycleState()))
      {
        setMenuItemState(returnState, menuItemList,
          NavigationConst.kAddClient, true, true);
        setMenuItemState(returnState, menuItemList, NavigationConst.kFindClient, true,
          true);
      } else {
        setMenuItemState(returnState, menuItemList, NavigationConst.kAddClient, true,
          false);
        setMenuItemState(returnState, menuItemList, NavigationConst.kFindClient, true,
          true);
      }
    } else {
      setMenuItemState(returnState, menuItemList, NavigationConst.kAddClient, true,
        false);
      setMenuItemState(returnState, menuItemList, NavigationConst.kFindClient, true,
        true);
    }
  }

}
