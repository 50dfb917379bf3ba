// Stands in for the platform's DataStorageType: where a session keeps the rule objects of a class.
package norvora.creole.storage.hybrid;

public enum DataStorageType {

  /** Kept by the session: values, once calculated, are kept. */
  IN_MEMORY,

  /** Standing for stored data: values are calculated from the database at each read. */
  DATABASE
}
