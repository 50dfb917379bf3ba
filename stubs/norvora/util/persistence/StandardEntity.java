// Stands in for the platform's StandardEntity: an entity with a Long ID and a version number.
package norvora.util.persistence;

public interface StandardEntity {

  Long getID();

  Integer getVersionNo();
}
