// Stands in for the platform's BusinessObjectType: a kind of business object that the configuration transport moves, by key, with its display name.
package norvora.util.ctm.bom.businessobjectidentifier;

public final class BusinessObjectType {

  private final String key;

  private final String displayName;

  BusinessObjectType(final String key, final String displayName) {
    this.key = key;
    this.displayName = displayName;
  }

  /** The type's key. */
  public String get() {
    return key;
  }

  public String getDisplayName() {
    return displayName;
  }

  @Override
  public String toString() {
    return key + " (" + displayName + ")";
  }
}
