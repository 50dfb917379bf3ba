// Stands in for the platform's ProcessFactory: the factories of entities, facades and processes get their instances here, from the one injector.
package norvora.util.internal;

import com.google.inject.Binding;
import com.google.inject.Key;

import norvora.util.persistence.GuiceWrapper;

public final class ProcessFactory {

  private ProcessFactory() {
  }

  /** The instance that a Guice module binds to the interface, or null when none binds it. */
  public static Object getInstance(final Class<?> interfaceClass) {
    final Binding<?> binding = GuiceWrapper.getInjector().getExistingBinding(Key.get(interfaceClass));
    return binding == null ? null : binding.getProvider().get();
  }

  /** The factory's own new instance, its injected fields filled. */
  public static Object useInstance(final Object instance) {
    GuiceWrapper.getInjector().injectMembers(instance);
    return instance;
  }
}
