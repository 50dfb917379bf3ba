package norvora.commonintake.intake.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeResolutionStrategy;

/**
 * This module defines different workspace bindings related to the
 * common intake component.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CommonIntakeWSModule extends AbstractModule {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure() {
    addWorkspaceBindings();
  }

  /**
   * This method will add various dependency bindings for the different intake
   * related workspace implementations.
   */
  private void addWorkspaceBindings() {

    final MapBinder<CASETYPECODEEntry, IntakeResolutionStrategy> intakeResolutionStrategyBinder;
    intakeResolutionStrategyBinder = MapBinder.newMapBinder(binder(),
      CASETYPECODEEntry.class, IntakeResolutionStrategy.class);

    // Only application cases get a resolution strategy from this binding. A second binding for the
    // same case type in another module fails unless the map binder permits duplicates.
    intakeResolutionStrategyBinder.addBinding(CASETYPECODEEntry.APPLICATION_CASE)
      .to(IntakeResolutionStrategyImpl.class);

  }
}
