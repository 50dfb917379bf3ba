/*
 * Guice module that wires the common intake component. configure installs several sub-modules and
 * contributes listener classes to multibound event sets. It also adds APPLICATION_CASE entries to
 * the map bindings for evidence activation, intake case creation and evidence updates, and binds
 * four interfaces directly to intake implementations. Multibinder and MapBinder let other modules
 * add their own listeners and case-type entries to the same sets and maps, so each helper here
 * adds only this module's contribution. Guice resolves bindings only after every module has been
 * configured, so the order of calls inside configure does not affect the result.
 */
package norvora.commonintake.impl;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;

import norvora.application.impl.ApplicationURI;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.appeal.impl.CommonIntakeAppealModule;
import norvora.commonintake.authorisation.impl.CommonIntakeAuthorisationModule;
import norvora.commonintake.bom.impl.CommonIntakeBOMModule;
import norvora.commonintake.intake.impl.CommonIntakeWSModule;
import norvora.commonintake.participant.nav.impl.ParticipantNavModule;
import norvora.commonintake.participant.tab.impl.ParticipantTabModule;
import norvora.commonintake.verification.impl.CommonIntakeVerificationModule;
import norvora.core.interfaces.impl.EvidenceUpdates;
import norvora.core.sl.infrastructure.impl.ApplicationProgram;
import norvora.core.sl.infrastructure.impl.EvidenceActivation;
import norvora.milestonewaiver.impl.MilestoneWaiverAppReqEvents;
import norvora.pdc.impl.PDCPendingApplicationList;
import norvora.personmatch.bom.impl.PersonMatchBOMModule;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.workspaceservices.applicationprocessing.impl.IntakeCaseCreationStrategy;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.WorkspaceConnector;

public final class CommonIntakeModule extends AbstractModule {

  @Override
  protected void configure() {
    // Registers the listeners that place this module's DAOs in the case configuration and case
    // header reader maps.
    addCaseConfigurationBindings();
    addCaseHeaderBindings();
    install(new PersonMatchBOMModule());
    install(new CommonIntakeBOMModule());
    install(new CommonIntakeAppealModule());
    install(new CommonIntakeVerificationModule());
    install(new CommonIntakeWSModule());
    addIntakeCaseCreationStrategyBindings();
    install(new CommonIntakeAuthorisationModule());
    install(new ParticipantTabModule());
    install(new ParticipantNavModule());
    addIntakeApplicationEventBindings();
    addRemoveClientEventBindings();
    addApplicationCaseCreatedBindings();
    addReferralApplicationCaseCreatedBindings();
    addAddClientEventBindings();
    addClientMatchEventBindings();
    addCheckEligibilityEventBindings();
    addIntakeProgramApplicationEventBindings();
    addProgramTypeEventBindings();
    addMilestoneWaiverApprovalRequestEventBindings();
    addEvidenceActivationBindings();
    addEvidenceUpdateAllowedBindings();
    // These plain bind calls claim each interface outright. If another module bound any of them
    // again, injector creation would fail with a duplicate binding.
    bind(ApplicationURI.class).to(CIApplicationURI.class);
    bind(PDCPendingApplicationList.class)
      .to(PendingApplicationCaseListImpl.class);
    bind(WorkspaceConnector.class).to(WorkspaceConnectorImpl.class);
    // With this binding, program authorization for a case depends on it having an approved intake
    // program application.
    bind(ApplicationProgram.class).to(CIRApplicationProgram.class);
  }

  /**
   * MapBinder rejects a second binding for the same key unless duplicates are permitted, so only
   * one module may supply the APPLICATION_CASE entry here.
   */
  private void addEvidenceActivationBindings() {
    MapBinder<CASETYPECODEEntry, EvidenceActivation> evidenceActivationMapBinder = MapBinder
      .newMapBinder(binder(), CASETYPECODEEntry.class, EvidenceActivation.class);
    evidenceActivationMapBinder.addBinding(CASETYPECODEEntry.APPLICATION_CASE).to(
      ApplicationCaseEvidenceAutoApply.class);
  }

  private void addProgramTypeEventBindings() {

    // The anonymous TypeLiteral subclass names the same key as the class literal form used in
    // addCaseConfigurationBindings, because the event type is not generic. Contributions in either
    // style therefore join one set.
    final Multibinder<ProgramType.ProgramTypeEvent> programTypeListeners = Multibinder
      .newSetBinder(binder(), new TypeLiteral<ProgramType.ProgramTypeEvent>() {/* NOOP */
    });

    programTypeListeners.addBinding().to(ProgramTypeEventListener.class);
  }

  /**
   * Each event helper follows the same pattern: get the set binder for an event interface and add
   * one listener class. The injected Set then holds this module's listener alongside any that
   * other modules contribute.
   */
  private void addIntakeApplicationEventBindings() {
    final Multibinder<IntakeApplication.IntakeApplicationEvents> intakeApplicationEventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<IntakeApplication.IntakeApplicationEvents>() {/* NOOP */
        });

    intakeApplicationEventListeners.addBinding().to(
      IntakeApplicationEventsListener.class);
  }

  private void addRemoveClientEventBindings() {
    final Multibinder<ApplicationCaseRemoveClientEvent> eventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<ApplicationCaseRemoveClientEvent>() {/* NOOP */
        });

    eventListeners.addBinding().to(
      ApplicationCaseRemoveClientEventListener.class);
  }

  private void addAddClientEventBindings() {
    final Multibinder<ApplicationCaseAddClientEvent> eventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<ApplicationCaseAddClientEvent>() {/* NOOP */
        });

    eventListeners.addBinding().to(
      ApplicationCaseAddClientEventListener.class);
  }

  private void addClientMatchEventBindings() {
    final Multibinder<ApplicationCaseClientMatchEvent> eventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<ApplicationCaseClientMatchEvent>() {/* NOOP */
        });

    eventListeners.addBinding().to(
      ApplicationCaseClientMatchEventListener.class);
  }

  private void addApplicationCaseCreatedBindings() {
    final Multibinder<CreateApplicationCaseForConcernRoleEvents> eventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<CreateApplicationCaseForConcernRoleEvents>() {/* NOOP */
        });

    eventListeners.addBinding().to(
      CreateApplicationCaseForConcernRoleEventsListener.class);
  }

  private void addReferralApplicationCaseCreatedBindings() {
    final Multibinder<CreateReferralApplicationCaseForConcernRoleEvents> eventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<CreateReferralApplicationCaseForConcernRoleEvents>() {/* NOOP */
        });

    eventListeners.addBinding().to(
      CreateReferralApplicationCaseForConcernRoleEventsListener.class);
  }

  private void addCheckEligibilityEventBindings() {
    final Multibinder<ApplicationCaseCheckEligibilityEvents> eventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<ApplicationCaseCheckEligibilityEvents>() {/* NOOP */
        });

    eventListeners.addBinding().to(
      ApplicationCaseCheckEligibilityEventsListener.class);
  }

  @SuppressWarnings("serial")
  private void addIntakeProgramApplicationEventBindings() {
    final Multibinder<IntakeProgramApplication.IntakeProgramApplicationEvents> intakeProgramApplicationEventListeners = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<IntakeProgramApplication.IntakeProgramApplicationEvents>() {/* NOOP */
        });

    intakeProgramApplicationEventListeners.addBinding().to(
      IntakeProgramApplicationEventsListener.class);
  }

  private void addCaseConfigurationBindings() {
    // TypeLiteral.get on the class yields the same key as an anonymous TypeLiteral would.
    Multibinder<CaseConfigurationDAO.CaseConfigurationDAOEvents> caseConfigurationDAOEventsMultibinder = Multibinder
      .newSetBinder(binder(),
        TypeLiteral
          .get(CaseConfigurationDAO.CaseConfigurationDAOEvents.class));
    caseConfigurationDAOEventsMultibinder.addBinding().to(
      CaseConfigurationDAOEventsListener.class);
  }

  private void addCaseHeaderBindings() {
    Multibinder<CaseHeaderDAO.CaseHeaderEvents> caseHeaderEventsMultibinder = Multibinder
      .newSetBinder(binder(),
        new TypeLiteral<CaseHeaderDAO.CaseHeaderEvents>() {/* NOOP */
        });
    caseHeaderEventsMultibinder.addBinding().to(CaseHeaderEventsListener.class);
  }

  /**
   * The injected strategy map then holds this implementation under APPLICATION_CASE. The same
   * single-owner rule for map keys applies here.
   */
  private void addIntakeCaseCreationStrategyBindings() {
    MapBinder<CASETYPECODEEntry, IntakeCaseCreationStrategy> caseCreationStrategyMapBinder = MapBinder
      .newMapBinder(binder(), CASETYPECODEEntry.class,
        IntakeCaseCreationStrategy.class);
    caseCreationStrategyMapBinder.addBinding(CASETYPECODEEntry.APPLICATION_CASE).to(
      ApplicationCaseIntakeCaseCreationStrategyImpl.class);
  }

  private void addMilestoneWaiverApprovalRequestEventBindings() {
    final Multibinder<MilestoneWaiverAppReqEvents> milestoneWaiverAppReqEventsListeners = Multibinder
      .newSetBinder(
        binder(),
        new TypeLiteral<MilestoneWaiverAppReqEvents>() {/* NOOP */
        });

    milestoneWaiverAppReqEventsListeners.addBinding().to(
      MilestoneWaiverAppReqEventsListener.class);
  }

  /**
   * Adds the APPLICATION_CASE entry of the EvidenceUpdates map, which is subject to the same
   * one-binding-per-key rule as the other map binders.
   */
  private void addEvidenceUpdateAllowedBindings() {
    MapBinder<CASETYPECODEEntry, EvidenceUpdates> caseUpdatesAllowedMap = MapBinder.newMapBinder(
      binder(), CASETYPECODEEntry.class, EvidenceUpdates.class);
    caseUpdatesAllowedMap.addBinding(CASETYPECODEEntry.APPLICATION_CASE).to(
      EvidenceUpdateAllowedImpl.class);
  }
}
