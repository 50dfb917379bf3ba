// Stands in for the platform's DeepCloneable, which every struct implements: assign copies the fields that another struct shares with this one.
package norvora.util.type;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public interface DeepCloneable extends java.io.Serializable {

  /**
   * Copies each public field of source whose name and type this struct also has. A nested struct
   * of another type is assigned field by field in the same way.
   */
  default void assign(final Object source) {
    for (final Field target : getClass().getFields()) {
      if (Modifier.isStatic(target.getModifiers())) {
        continue;
      }
      try {
        final Field from = source.getClass().getField(target.getName());
        final Object value = from.get(source);
        if (target.getType().isAssignableFrom(from.getType())
          && !Modifier.isFinal(target.getModifiers())) {
          target.set(this, value);
        } else if (value != null && target.get(this) instanceof DeepCloneable) {
          ((DeepCloneable) target.get(this)).assign(value);
        }
      } catch (final NoSuchFieldException e) {
        // a field of this struct only: left as it is
      } catch (final IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
