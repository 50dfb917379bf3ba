// Stands in for the platform's EventDispatcherFactory: raises an event on every listener that the Guice modules bind to the event's interface.
package norvora.util.persistence.helper;

import com.google.inject.Binding;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

public class EventDispatcherFactory<T> {

  @Inject
  private Injector injector;

  /**
   * A dispatcher that calls each bound listener of the event interface in turn. An event class
   * (not an interface) cannot be proxied: its one bound listener is called directly.
   */
  public T get(final Class<T> eventClass) {
    if (!eventClass.isInterface()) {
      final Set<T> listeners = listeners(eventClass);
      if (listeners.size() != 1) {
        throw new IllegalStateException(eventClass.getName() + " needs exactly one listener, has "
          + listeners.size());
      }
      return listeners.iterator().next();
    }
    return eventClass.cast(Proxy.newProxyInstance(eventClass.getClassLoader(),
      new Class<?>[] {eventClass}, (proxy, method, args) -> {
        for (final T listener : listeners(eventClass)) {
          try {
            method.invoke(listener, args);
          } catch (final InvocationTargetException e) {
            throw e.getCause();
          }
        }
        return null;
      }));
  }

  private Set<T> listeners(final Class<T> eventClass) {
    @SuppressWarnings("unchecked")
    final Binding<Set<T>> binding =
      (Binding<Set<T>>) injector.getExistingBinding(Key.get(Types.setOf(eventClass)));
    return binding == null ? Collections.emptySet() : binding.getProvider().get();
  }
}
