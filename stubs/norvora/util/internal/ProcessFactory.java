// Stands in for the platform's ProcessFactory: the factories of entities, facades and processes get their instances here.
package norvora.util.internal;

public final class ProcessFactory {

  private ProcessFactory() {
  }

  /** The instance bound to the interface, or null when nothing is bound to it. */
  public static Object getInstance(final Class<?> interfaceClass) {
    return null;
  }

  /** Hands back the factory's own new instance, ready for use. */
  public static Object useInstance(final Object instance) {
    return instance;
  }
}
