// Stands in for the platform's ReadmultiOperation: takes the rows of a search one at a time.
package norvora.util.dataaccess;

public interface ReadmultiOperation<T> {

  /**
   * Takes one row of the search.
   *
   * @return false to stop the search after this row.
   */
  boolean operation(T dtls);
}
