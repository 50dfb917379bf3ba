package norvora.commonintake.appeal.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.appeal.impl.Appealable;
import norvora.appeal.impl.AppealableCaseType;
import norvora.codetable.impl.APPEALOBJECTTYPEEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Guice module for binding application appealable case type and application
 * appealable implementations
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CommonIntakeAppealModule extends AbstractModule {

  @Override
  protected void configure() {

    addAppealsBindings();

  }

  /**
   * Binds necessary extension points for common intake appeal implementations
   */
  private void addAppealsBindings() {

    // common intake binding for APPLICATION_CASE case type implementation
    MapBinder<CASETYPECODEEntry, AppealableCaseType> appealableCaseTypeBinder = MapBinder
      .newMapBinder(binder(), CASETYPECODEEntry.class, AppealableCaseType.class);

    // MapBinder entries from all modules merge into one map. A second APPLICATION_CASE binding
    // elsewhere fails injector creation unless duplicates are permitted.
    appealableCaseTypeBinder.addBinding(CASETYPECODEEntry.APPLICATION_CASE)
      .to(ApplicationAppealableCaseType.class);

    // common intake binding for APPEALOBJECTTYPEEntry.PROGRAM implementation
    MapBinder<APPEALOBJECTTYPEEntry, Appealable> mapbinder = MapBinder
      .newMapBinder(binder(), APPEALOBJECTTYPEEntry.class, Appealable.class);

    // Appeal objects of type PROGRAM resolve to IntakeProgramApplicationAppealableImpl through
    // this key.
    mapbinder.addBinding(APPEALOBJECTTYPEEntry.PROGRAM)
      .to(IntakeProgramApplicationAppealableImpl.class);

  }
}
