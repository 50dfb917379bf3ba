// Stands in for the platform's EntityAdapter: joins an entity's generated data access to the persistence helper, by key and details struct.
package norvora.util.persistence;

public interface EntityAdapter<K, D> {

  int getVersionNo(D dtls);

  K getKey(D dtls);

  D newDetails();

  D read(K key, boolean forUpdate);

  void insert(D dtls);

  void modifyNoLock(D dtls);

  void modifyWithOptimisticLock(D dtls, int oldVersionNo);

  void remove(K key);
}
