// Stands in for the platform's EventDispatcherFactory: raises an event on every listener that the Guice modules bind to the event's interface (on the one listener bound to an event class).
package norvora.util.persistence.helper;

import com.google.inject.Binding;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Set;

public class EventDispatcherFactory<T> {

  @Inject
  private Injector injector;

  /**
   * A dispatcher that calls each bound listener of the event interface in turn. An event declared
   * as a class is raised on its listener itself: a class cannot be proxied, so it takes one.
   */
  public T get(final Class<T> eventClass) {
    if (!eventClass.isInterface()) {
      @SuppressWarnings("unchecked")
      final Set<T> listeners = (Set<T>) injector.getInstance(Key.get(Types.setOf(eventClass)));
      if (listeners.size() != 1) {
        throw new IllegalStateException(listeners.size() + " listeners of event class "
          + eventClass.getName() + ": an event class takes one");
      }
      return listeners.iterator().next();
    }
    return eventClass.cast(Proxy.newProxyInstance(eventClass.getClassLoader(),
      new Class<?>[] {eventClass}, (proxy, method, args) -> {
        @SuppressWarnings("unchecked")
        final Binding<Set<T>> binding =
          (Binding<Set<T>>) injector.getExistingBinding(Key.get(Types.setOf(eventClass)));
        if (binding != null) {
          for (final T listener : binding.getProvider().get()) {
            try {
              method.invoke(listener, args);
            } catch (final InvocationTargetException e) {
              throw e.getCause();
            }
          }
        }
        return null;
      }));
  }
}
