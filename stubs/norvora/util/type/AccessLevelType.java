// Stands in for the platform's AccessLevelType: the access levels that AccessLevel records.
package norvora.util.type;

public enum AccessLevelType {
  EXTERNAL, INTERNAL, RESTRICTED
}
