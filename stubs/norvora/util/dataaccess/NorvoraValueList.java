// Stands in for the platform's value list: the rows of a search, and the dtls list that every list struct holds.
package norvora.util.dataaccess;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class NorvoraValueList<T> extends ArrayList<T> {

  private final Class<T> elementClass;

  public NorvoraValueList(final Class<T> elementClass) {
    this.elementClass = elementClass;
  }

  public T item(final int index) {
    return get(index);
  }

  /** Adds the element itself, not a copy. */
  public void addRef(final T element) {
    add(element);
  }

  /** The elements as an array of the element class. */
  @SuppressWarnings("unchecked")
  public T[] items() {
    return toArray((T[]) Array.newInstance(elementClass, size()));
  }
}
