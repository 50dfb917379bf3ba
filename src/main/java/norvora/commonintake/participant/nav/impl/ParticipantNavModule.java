package norvora.commonintake.participant.nav.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.impl.APPLICATION_CODEEntry;

/**
 * ParticipantNavigationStateLoader-related binding.
 */
public class ParticipantNavModule extends AbstractModule {

  /**
   * {@inheritDoc}
   */
  protected void configure() {

    addParticipantNavBindings();
  }

  /**
   * Adds bindings to use product-specific nav-state loader by default
   *
   */
  private void addParticipantNavBindings() {

    // MapBinder merges entries from every installed module, so other modules can add loaders for
    // further application codes. Binding the same code twice fails when the injector is built.
    MapBinder<APPLICATION_CODEEntry, PersonNavStateLoaderBase> personNavLoaderMapBinder =
      MapBinder.newMapBinder(binder(), APPLICATION_CODEEntry.class,
        PersonNavStateLoaderBase.class);

    // Bind Product specific Person nav state loaders to application codes
    personNavLoaderMapBinder
      .addBinding(APPLICATION_CODEEntry.CIAPP)
      .to(DefaultPersonNavStateLoader.class);

    // Separate map for prospect person loaders, keyed the same way and read by
    // ProspectPersonNavStateLoaderBaseImpl.
    MapBinder<APPLICATION_CODEEntry, ProspectPersonNavStateLoaderBase> prospectPersonNavLoaderMapBinder =
      MapBinder.newMapBinder(binder(), APPLICATION_CODEEntry.class,
        ProspectPersonNavStateLoaderBase.class);

    // Bind Product specific Prospect Person nav state loaders to application codes
    prospectPersonNavLoaderMapBinder
      .addBinding(APPLICATION_CODEEntry.CIAPP)
      .to(DefaultProspectPersonNavStateLoader.class);
  }
}
