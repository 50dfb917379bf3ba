// Stands in for the platform's AbstractEntityBOBuilder: a business object part that is one entity record, read and upserted through the entity's adapter as one Field element a field of its details.
package norvora.ctm.bom.util.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MessageEntry;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractEntityBOBuilder<K, D> extends AbstractBOBuilder {

  private static final MessageEntry kNotTransportable = new MessageEntry("CTM",
    "ERR_FIELD_NOT_TRANSPORTABLE", "A field of type %1$s cannot be transported.");

  private K id;

  /** The key of the record. */
  public void setID(final K id) {
    this.id = id;
  }

  public K getID() {
    return id;
  }

  public abstract EntityAdapter<K, D> getEntityAdapter();

  /** One Field element a field of the stored record, its value as text. */
  @Override
  protected void writeData(final Element element) {
    final D dtls = getEntityAdapter().read(id, false);
    try {
      for (final Field field : dtls.getClass().getFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          final Element value = element.getOwnerDocument().createElement("Field");
          value.setAttribute("name", field.getName());
          value.setTextContent(String.valueOf(field.get(dtls)));
          element.appendChild(value);
        }
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Fills new details from the Field elements and modifies the stored record with their key
   * (against its stored version number), or inserts them when there is none.
   */
  @Override
  protected void upsertData(final Element element) {
    final EntityAdapter<K, D> adapter = getEntityAdapter();
    final D dtls = adapter.newDetails();
    try {
      for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
        if ("Field".equals(node.getNodeName())) {
          final Field field = dtls.getClass().getField(((Element) node).getAttribute("name"));
          field.set(dtls, value(field.getType(), node.getTextContent()));
        }
      }
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    id = adapter.getKey(dtls);
    final D stored;
    try {
      stored = adapter.read(id, true);
    } catch (final RecordNotFoundException e) {
      adapter.insert(dtls);
      return;
    }
    adapter.modifyWithOptimisticLock(dtls, adapter.getVersionNo(stored));
  }

  /** The value of a field of the type, from its text. */
  private static Object value(final Class<?> type, final String text) {
    if (type == String.class) {
      return text;
    } else if (type == long.class) {
      return Long.valueOf(text);
    } else if (type == int.class) {
      return Integer.valueOf(text);
    } else if (type == boolean.class) {
      return Boolean.valueOf(text);
    } else if (type == Date.class) {
      return Date.getDate(text);
    } else if (type == DateTime.class) {
      return text.isEmpty() ? DateTime.kZeroDateTime : DateTime.getDateTime(text);
    }
    throw new AppRuntimeException(new AppException(kNotTransportable).arg(type.getName()));
  }
}
