// Stands in for the platform's DynamicDataAccess: runs a SELECT ... INTO statement that the caller builds, with its :names bound from a key struct, into a list of result structs.
package norvora.util.dataaccess;

public final class DynamicDataAccess {

  private DynamicDataAccess() {
  }

  /** As the form below, for a statement that only reads. */
  public static <T> NorvoraValueList<T> executeNsMulti(final Class<T> resultClass,
    final Object key, final boolean audit, final String sql) {
    return executeNsMulti(resultClass, key, audit, true, sql);
  }

  /**
   * @param resultClass the struct that each row goes into, by the statement's INTO names.
   * @param key the struct whose fields the statement's :names are bound from.
   * @param audit whether the platform would audit the statement; no effect here.
   * @param readOnly whether the statement only reads; no effect here.
   * @param sql the statement.
   */
  @SuppressWarnings("unchecked")
  public static <T> NorvoraValueList<T> executeNsMulti(final Class<T> resultClass,
    final Object key, final boolean audit, final boolean readOnly, final String sql) {
    final NorvoraValueList<T> result = new NorvoraValueList<>(resultClass);
    final DataAccess dataAccess = new DataAccess(new DatabaseMetaData(resultClass,
      key.getClass(), DataAccess.kNoArg2Class, "nsmulti", "", "", false, sql));
    for (final Object row : dataAccess.selectInto(key, 0)) {
      result.add((T) row);
    }
    return result;
  }
}
