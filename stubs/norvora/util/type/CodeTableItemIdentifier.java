// Stands in for the platform's CodeTableItemIdentifier: one code of one code table. Every code table entry class extends it.
package norvora.util.type;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CodeTableItemIdentifier implements java.io.Serializable {

  private final String tableName;

  private final String code;

  public CodeTableItemIdentifier(final String tableName, final String code) {
    this.tableName = tableName;
    this.code = code;
  }

  public String getTableName() {
    return tableName;
  }

  public String getCode() {
    return code;
  }

  public CodeTableItemIdentifier getCodeTableItemIdentifier() {
    return new CodeTableItemIdentifier(tableName, code);
  }

  /**
   * The entry of an entry class for a code: its constant with that code, or else a new entry made
   * with the class's constructor that takes the code.
   */
  protected static <E extends CodeTableItemIdentifier> E get(final Class<E> entryClass,
    final String code) {
    try {
      for (final Field field : entryClass.getFields()) {
        if (Modifier.isStatic(field.getModifiers()) && field.getType() == entryClass) {
          final E entry = entryClass.cast(field.get(null));
          if (entry != null && entry.getCode().equals(code)) {
            return entry;
          }
        }
      }
      final Constructor<E> constructor = entryClass.getDeclaredConstructor(String.class);
      constructor.setAccessible(true);
      return constructor.newInstance(code);
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof CodeTableItemIdentifier
      && tableName.equals(((CodeTableItemIdentifier) other).tableName)
      && code.equals(((CodeTableItemIdentifier) other).code);
  }

  @Override
  public int hashCode() {
    return tableName.hashCode() * 31 + code.hashCode();
  }

  /** The code, as the module stores it in the code fields of its structs. */
  @Override
  public String toString() {
    return code;
  }
}
