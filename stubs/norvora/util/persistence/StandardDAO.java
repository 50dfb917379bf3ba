// Stands in for the platform's StandardDAO: makes new entities and reads stored ones by ID.
package norvora.util.persistence;

public interface StandardDAO<T> extends ReaderDAO<Long, T> {

  /** A new entity, its defaults set, not yet stored. */
  T newInstance();
}
