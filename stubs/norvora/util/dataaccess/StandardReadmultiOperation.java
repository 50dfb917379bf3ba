// Stands in for the platform's StandardReadmultiOperation: collects the rows of a search into a list, up to a maximum.
package norvora.util.dataaccess;

public class StandardReadmultiOperation<T> implements ReadmultiOperation<T> {

  private final int maximum;

  private final NorvoraValueList<T> target;

  /**
   * @param maximum the most rows that are kept; the search stops there.
   * @param target the list that receives the rows.
   * @param bulk a hint of the platform for large results, without effect here.
   */
  public StandardReadmultiOperation(final int maximum, final NorvoraValueList<T> target,
    final boolean bulk) {
    this.maximum = maximum;
    this.target = target;
  }

  @Override
  public boolean operation(final T dtls) {
    target.addRef(dtls);
    return target.size() < maximum;
  }
}
