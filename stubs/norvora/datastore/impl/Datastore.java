// Stands in for the platform's Datastore: the entities of one schema, trees of typed attributes kept as rows of the DatastoreEntity table.
package norvora.datastore.impl;

import norvora.datastore.struct.DatastoreEntityDtls;
import norvora.datastore.struct.DatastoreEntityKey;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.impl.TableAdapter;

public final class Datastore {

  static final TableAdapter<DatastoreEntityDtls> table =
    new TableAdapter<>(DatastoreEntityDtls.class, "DatastoreEntity", DatastoreEntityKey.class);

  private final String schemaName;

  Datastore(final String schemaName) {
    this.schemaName = schemaName;
  }

  public EntityType getEntityType(final String name) {
    return new EntityType(name);
  }

  /** A new entity of the type, stored when it is added as a root or a child. */
  public Entity newEntity(final EntityType entityType) {
    final DatastoreEntityDtls dtls = new DatastoreEntityDtls();
    dtls.schemaName = schemaName;
    dtls.entityType = entityType.getName();
    return new Entity(dtls);
  }

  public Entity newEntity(final String entityTypeName) {
    return newEntity(getEntityType(entityTypeName));
  }

  /** Stores the entity as the root of a new tree and returns it, its unique ID set. */
  public Entity addRootEntity(final Entity entity) {
    entity.store(0L);
    return entity;
  }

  /** The entity of this schema with the unique ID, or null when there is none. */
  public Entity readEntity(final long entityID) {
    final DatastoreEntityDtls dtls = table.read(new NotFoundIndicator(), entityID);
    return dtls == null || !dtls.schemaName.equals(schemaName) ? null : new Entity(dtls);
  }
}
