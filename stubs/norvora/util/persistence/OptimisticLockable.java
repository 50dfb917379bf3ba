// Stands in for the platform's OptimisticLockable: an entity whose changes carry the version number read.
package norvora.util.persistence;

public interface OptimisticLockable {

  Integer getVersionNo();
}
