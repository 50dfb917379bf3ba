// Stands in for the platform's DynamicDataAccess: runs a SELECT ... INTO statement that the caller builds, with its :names bound from a key struct, into a list of result structs; and reads the rows of an entity's table that a where-clause fragment picks.
package norvora.util.dataaccess;

public final class DynamicDataAccess {

  private DynamicDataAccess() {
  }

  /**
   * The rows of an entity's table that a where-clause fragment picks, in the order they were
   * stored.
   *
   * @param rowClass the struct of the entity, that each row goes into.
   * @param entityName the entity, whose table is read.
   * @param where the where-clause fragment; null picks the rows by the fields of key.
   * @param key the struct whose fields the fragment's :names are bound from.
   */
  public static <T> NorvoraValueList<T> search(final Class<T> rowClass, final String entityName,
    final String where, final Object key) {
    final NorvoraValueList<T> rows = new NorvoraValueList<>(rowClass);
    DataAccessFactory.newInstance(new DatabaseMetaData(rowClass, rowClass,
      DataAccess.kNoArg2Class, "readmulti", entityName, "search", false,
      DataAccess.kNoOrderClause, where)).execute(null, key,
        new StandardReadmultiOperation<>(Integer.MAX_VALUE, rows, false), false);
    return rows;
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
