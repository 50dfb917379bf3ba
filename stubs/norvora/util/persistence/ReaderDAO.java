// Stands in for the platform's ReaderDAO: reads an entity by its key.
package norvora.util.persistence;

public interface ReaderDAO<K, T> {

  T get(K key);
}
