// Stands in for the platform's BusinessObjectIdentifier: names one business object by its type's key and its own key; equal when both are.
package norvora.util.ctm.bom.businessobjectidentifier;

import java.util.Objects;
import java.util.function.Supplier;

public final class BusinessObjectIdentifier {

  private final String type;

  private final String key;

  BusinessObjectIdentifier(final String type, final String key) {
    this.type = type;
    this.key = key;
  }

  /** The key of the business object's type. */
  public String getBusinessObjectType() {
    return type;
  }

  /** The business object's key, as its type makes it (for example an ID in decimal). */
  public Supplier<String> getBusinessObjectKey() {
    return () -> key;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof BusinessObjectIdentifier
      && type.equals(((BusinessObjectIdentifier) other).type)
      && key.equals(((BusinessObjectIdentifier) other).key);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, key);
  }

  @Override
  public String toString() {
    return type + ":" + key;
  }
}
