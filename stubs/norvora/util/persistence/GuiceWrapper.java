// Stands in for the platform's GuiceWrapper: the one injector of the run, built on first use from the Guice modules that the setting norvora.guice.modules names.
package norvora.util.persistence;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.ArrayList;
import java.util.List;

import norvora.util.resources.Configuration;

public final class GuiceWrapper {

  /** The modules that the host installs, unless the setting names others. */
  private static final String kDefaultModules = "norvora.commonintake.impl.CommonIntakeModule,"
    + "norvora.commonintake.smartnavigator.impl.Module,norvora.util.internal.PlatformModule";

  private static Injector injector;

  private GuiceWrapper() {
  }

  public static synchronized Injector getInjector() {
    if (injector == null) {
      final String names = Configuration.getProperty("norvora.guice.modules");
      final List<Module> modules = new ArrayList<>();
      for (final String name : (names == null ? kDefaultModules : names).split(",")) {
        try {
          modules.add((Module) Class.forName(name.trim()).getConstructor().newInstance());
        } catch (final ReflectiveOperationException e) {
          throw new IllegalStateException("Guice module " + name, e);
        }
      }
      injector = Guice.createInjector(modules);
    }
    return injector;
  }
}
