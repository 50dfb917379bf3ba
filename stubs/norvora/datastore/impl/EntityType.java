// Stands in for the platform's EntityType: a type of entity of a datastore schema, known by its name.
package norvora.datastore.impl;

public final class EntityType {

  private final String name;

  EntityType(final String name) {
    this.name = name;
  }

  String getName() {
    return name;
  }
}
