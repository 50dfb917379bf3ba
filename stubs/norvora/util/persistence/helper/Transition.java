// Stands in for the platform's Transition: an allowed change of status, registered with the status it starts from.
package norvora.util.persistence.helper;

public abstract class Transition<E> {

  protected Transition(final State<E> from, final State<E> to) {
    from.targets.add(to);
  }
}
