// Stands in for the platform's Lifecycle: an entity whose status is a code table entry.
package norvora.util.persistence.helper;

public interface Lifecycle<E> {

  E getLifecycleState();
}
