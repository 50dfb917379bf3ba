// Stands in for the platform's CodetableState: a lifecycle status that is a code table entry, registered in its entity's map of states.
package norvora.util.persistence.helper;

import java.util.Map;

public abstract class CodetableState<E> extends State<E> {

  private final E value;

  /**
   * @param states the entity's states by entry; this state adds itself.
   * @param value the entry of this status.
   * @param modifiable whether the entity may still be changed in this status.
   * @param removable whether the entity may be removed in this status.
   */
  protected CodetableState(final Map<E, State<E>> states, final E value,
    final boolean modifiable, final boolean removable) {
    this.value = value;
    states.put(value, this);
  }

  @Override
  public E getValue() {
    return value;
  }
}
