/*
 * Registers with Guice the pluggable parts of the intake authorisation flow: strategy maps keyed
 * by code table entries, evidence broker hooks for the application case type, and listener sets
 * for authorisation and deferring events. configure builds the keyed maps directly and hands the
 * four event listener sets to helper methods. Consumers inject a Map or a Set and look up the
 * implementation for the entry they hold. Because these are map and set multibinders, other
 * modules can add entries to the same maps and sets.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.evidencebroker.impl.CIREvidenceBrokerFailureHookImpl;
import norvora.commonintake.evidencebroker.impl.CIREvidenceBrokerSuccessHookImpl;
import norvora.evidencebroker.sl.impl.EBFailureHook;
import norvora.evidencebroker.sl.impl.EBSuccessHook;
import norvora.evidencebroker.sl.impl.EvidenceSharingStrategy;
import norvora.evidencebroker.sl.infrastructure.impl.EvidenceBrokerHooks;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;

/**
 * Guice module for the Common Intake Authorisation package.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CommonIntakeAuthorisationModule extends AbstractModule {

  /*
   * (non-Javadoc)
   *
   * @see com.google.inject.AbstractModule#configure()
   */
  @Override
  protected void configure() {

    // Maps each integrated case strategy to the class that reuses or creates the ongoing case.
    // Each of the four keys must stay unique, since a MapBinder rejects a duplicate key when the
    // injector is built unless duplicates are permitted.
    final MapBinder<INTEGRATEDCASESTRATEGYEntry, OngoingCaseIdentificationBase> caseCreationStrategyMapBinder =
      MapBinder.newMapBinder(binder(), INTEGRATEDCASESTRATEGYEntry.class,
        OngoingCaseIdentificationBase.class);

    caseCreationStrategyMapBinder.addBinding(INTEGRATEDCASESTRATEGYEntry.CREATENEW)
      .to(CreateNewCaseImpl.class);
    caseCreationStrategyMapBinder
      .addBinding(
        INTEGRATEDCASESTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW).to(
        ReuseExistingAnyClientsMatchOrCreateNewImpl.class);
    caseCreationStrategyMapBinder.addBinding(
      INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENT).to(
      ReuseExistingExactClientsMatchImpl.class);
    caseCreationStrategyMapBinder
      .addBinding(
        INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW).to(
        ReuseExistingExactClientsMatchOrCreateNewImpl.class);

    // Only NOT_SPECIFIED has a primary client strategy here, so a lookup with any other product
    // category finds no entry unless another module adds one.
    final MapBinder<PRODUCTCATEGORYEntry, ICPrimaryClientSelectionStrategy> icPrimaryClientSelectionStrategyMapBinder =
      MapBinder.newMapBinder(binder(), PRODUCTCATEGORYEntry.class,
        ICPrimaryClientSelectionStrategy.class);

    icPrimaryClientSelectionStrategyMapBinder
      .addBinding(PRODUCTCATEGORYEntry.NOT_SPECIFIED).to(
        ICPrimaryClientSelectionStrategyDefaultImpl.class);

    // Evidence sharing for application cases is bound to the intake implementation, keyed by the
    // case type entry itself.
    final MapBinder<CASETYPECODEEntry, EvidenceSharingStrategy> evidenceSharingStrategyMap =
      MapBinder.newMapBinder(binder(), CASETYPECODEEntry.class,
        EvidenceSharingStrategy.class);

    evidenceSharingStrategyMap.addBinding(CASETYPECODEEntry.APPLICATION_CASE).to(
      CIEvidenceSharingStrategyImpl.class);

    // The success and failure hook maps are keyed by the case type code string rather than by the
    // entry, so lookups must use the getCode() value of APPLICATION_CASE.
    final MapBinder<String, EBSuccessHook> evidenceBrokerSuccessHookMap =
      MapBinder.newMapBinder(binder(), String.class, EBSuccessHook.class);

    evidenceBrokerSuccessHookMap
        .addBinding(CASETYPECODEEntry.APPLICATION_CASE.getCode())
        .to(CIREvidenceBrokerSuccessHookImpl.class);

    final MapBinder<String, EBFailureHook> evidenceBrokerRollbackHookMap =
      MapBinder.newMapBinder(binder(), String.class, EBFailureHook.class);

    evidenceBrokerRollbackHookMap
    .addBinding(CASETYPECODEEntry.APPLICATION_CASE.getCode())
    .to(CIREvidenceBrokerFailureHookImpl.class);

    // Each helper adds one listener to a Multibinder set, so injection points receive a Set of
    // listeners that other modules may extend.
    addProgramAuthorisationEventBindings();
    addApplicationAuthorisationEventBindings();

    addProgramAuthorisationDeferringEventBindings();
    addApplicationAuthorisationDeferringEventBindings();

    // The combined evidence broker hooks for application cases are keyed by the entry, like the
    // sharing strategy map.
    final MapBinder<CASETYPECODEEntry, EvidenceBrokerHooks> evidenceBrokerHooks =
        MapBinder.newMapBinder(binder(), CASETYPECODEEntry.class,
          EvidenceBrokerHooks.class);

    evidenceBrokerHooks.addBinding(CASETYPECODEEntry.APPLICATION_CASE).to(
      CIREvidenceBrokerHooksImpl.class);
  }

  /**
   *
   * Adds all program authorisation event listeners to the Guice module.
   */
  private void addProgramAuthorisationEventBindings() {

    // The anonymous TypeLiteral subclass fixes the element type that keys this set binding.
    final Multibinder<ProgramAuthorisationEvents> eventListeners =
      Multibinder.newSetBinder(binder(),
        new TypeLiteral<ProgramAuthorisationEvents>() {});

    eventListeners.addBinding().to(ProgramAuthorisationEventsListener.class);

  }

  /**
   *
   * Adds all application authorisation event listeners to the Guice module.
   */
  private void addApplicationAuthorisationEventBindings() {

    final Multibinder<ApplicationAuthorisationEvents> listeners =
      Multibinder.newSetBinder(binder(),
        new TypeLiteral<ApplicationAuthorisationEvents>() {});

    listeners.addBinding().to(
      ApplicationAuthorisationEventsListener.class);

  }

  /**
   *
   * Adds all program authorisation deferring event listeners to the Guice module.
   */
  private void addProgramAuthorisationDeferringEventBindings() {

    final Multibinder<ProgramAuthorisationDeferringEvents> eventListeners =
      Multibinder.newSetBinder(binder(),
        new TypeLiteral<ProgramAuthorisationDeferringEvents>() {});

    eventListeners.addBinding().to(ProgramAuthorisationDeferringEventsListener.class);

  }

  /**
   *
   * Adds all application authorisation deferring event listeners to the Guice module.
   */
  private void addApplicationAuthorisationDeferringEventBindings() {

    final Multibinder<ApplicationAuthorisationDeferringEvents> listeners =
      Multibinder.newSetBinder(binder(),
        new TypeLiteral<ApplicationAuthorisationDeferringEvents>() {});

    listeners.addBinding().to(ApplicationAuthorisationDeferringEventsListener.class);

  }

}
