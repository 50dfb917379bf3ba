package norvora.commonintake.participant.tab.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.impl.APPLICATION_CODEEntry;

/**
 * ParticipantDynamicMenuLoader-related bindings.
 */
public final class ParticipantTabModule extends AbstractModule {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure() {

    addParticipantTabBindings();
  }

  /**
   * Adds bindings to use a product specific dynamic menu by default.
   *
   */
  private void addParticipantTabBindings() {

    // MapBinder merges entries from all installed modules, so other modules can register menu
    // loaders for further application codes. A duplicate key fails when the injector is built.
    MapBinder<APPLICATION_CODEEntry, PersonMenuLoaderBase> personMenuLoaderMapBinder =
      MapBinder.newMapBinder(binder(), APPLICATION_CODEEntry.class,
        PersonMenuLoaderBase.class);

    // Bind person menu state loaders to application codes
    personMenuLoaderMapBinder
      .addBinding(APPLICATION_CODEEntry.CIAPP)
      .to(DefaultPersonMenuLoader.class);

    // Separate map for prospect person menu loaders, keyed the same way and read by
    // ProspectPersonMenuLoaderBaseImpl.
    MapBinder<APPLICATION_CODEEntry, ProspectPersonMenuLoaderBase> prospectPersonNavLoaderMapBinder =
      MapBinder.newMapBinder(binder(), APPLICATION_CODEEntry.class,
        ProspectPersonMenuLoaderBase.class);

    // Bind prospect person menu state loaders to application codes
    prospectPersonNavLoaderMapBinder
      .addBinding(APPLICATION_CODEEntry.CIAPP)
      .to(DefaultProspectPersonMenuLoader.class);
  }
}
