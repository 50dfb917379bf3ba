// Stands in for the platform's datastore Entity: a node of a datastore tree with its attributes by name, each a string or a typed value, and its child entities.
package norvora.datastore.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import norvora.datastore.struct.DatastoreEntityDtls;
import norvora.util.type.Date;

public final class Entity {

  private final DatastoreEntityDtls dtls;

  /** The attributes by name; a value is a String, a Date, a Boolean or a Long. */
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  Entity(final DatastoreEntityDtls dtls) {
    this.dtls = dtls;
    for (final String line : dtls.attributes.split("\n")) {
      final int tab = line.indexOf('\t');
      if (tab > 0) {
        attributes.put(line.substring(0, tab), decode(line.substring(tab + 1)));
      }
    }
  }

  public long getUniqueID() {
    return dtls.entityID;
  }

  /** The attribute's value as text; a date as yyyyMMdd; empty when it was never set. */
  public String getAttribute(final String name) {
    final Object value = getTypedAttribute(name);
    return value == null ? "" : String.valueOf(value);
  }

  /** The attribute's value; null (no value) when it was never set, as in a store with a schema. */
  public Object getTypedAttribute(final String name) {
    return attributes.get(name);
  }

  public void setAttribute(final String name, final String value) {
    attributes.put(name, value == null ? "" : value);
  }

  public void setTypedAttribute(final String name, final Object value) {
    attributes.put(name, value == null ? "" : value);
  }

  /** Stores the new entity as a child of this stored one. */
  public void addChildEntity(final Entity child) {
    child.store(getUniqueID());
  }

  /** The stored children of the type, in the order they were added. */
  public Entity[] getChildEntities(final EntityType entityType) {
    final DatastoreEntityDtls key = new DatastoreEntityDtls();
    key.parentEntityID = getUniqueID();
    key.entityType = entityType.getName();
    final DatastoreEntityDtls[] rows =
      Datastore.table.search("parentEntityID = :parentEntityID AND entityType = :entityType", key);
    final Entity[] children = new Entity[rows.length];
    for (int i = 0; i < rows.length; i++) {
      children[i] = new Entity(rows[i]);
    }
    return children;
  }

  /** Stores the attributes as they are now. */
  public void update() {
    dtls.attributes = encode();
    Datastore.table.modifyNoLock(dtls);
  }

  void store(final long parentEntityID) {
    dtls.parentEntityID = parentEntityID;
    dtls.attributes = encode();
    Datastore.table.insert(dtls);
  }

  /** One line an attribute: its name, a tab, a letter for its type and the value's text. */
  private String encode() {
    final StringBuilder text = new StringBuilder();
    for (final Map.Entry<String, Object> attribute : attributes.entrySet()) {
      final Object value = attribute.getValue();
      final char type = value instanceof Date ? 'D' : value instanceof Boolean ? 'B'
        : value instanceof Long ? 'L' : 'S';
      text.append(attribute.getKey()).append('\t').append(type).append(
        String.valueOf(value).replace("\\", "\\\\").replace("\n", "\\n")).append('\n');
    }
    return text.toString();
  }

  private static Object decode(final String typed) {
    final StringBuilder unescaped = new StringBuilder();
    for (int i = 1; i < typed.length(); i++) {
      final char c = typed.charAt(i);
      if (c == '\\' && i + 1 < typed.length()) {
        i++;
        unescaped.append(typed.charAt(i) == 'n' ? '\n' : typed.charAt(i));
      } else {
        unescaped.append(c);
      }
    }
    final String text = unescaped.toString();
    switch (typed.charAt(0)) {
      case 'D':
        return Date.getDate(text);
      case 'B':
        return Boolean.valueOf(text);
      case 'L':
        return Long.valueOf(text);
      default:
        return text;
    }
  }
}
