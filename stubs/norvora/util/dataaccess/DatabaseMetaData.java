// Stands in for the platform's DatabaseMetaData: what one data access operation of an entity does, as its generated code declares it.
package norvora.util.dataaccess;

public final class DatabaseMetaData {

  final Class<?> resultClass;

  final Class<?> argClass;

  final Class<?> arg2Class;

  /** insert, read, modify, remove, readmulti or ns (a statement given in full). */
  final String operationType;

  final String entityName;

  final String operationName;

  final String orderClause;

  /** A where-clause fragment for readmulti, or the whole statement for ns. */
  final String sql;

  /** Whether the row carries a versionNo that insert starts and modify checks. */
  final boolean optimisticLocking;

  /** The key field that insert fills from the key server when it is zero. */
  final String generatedKeyField;

  /** The standard operations: read, and insert, modify or remove with their locking flag. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argClass,
    final Class<?> arg2Class, final String operationType, final String entityName,
    final String operationName, final boolean audit, final String orderClause,
    final boolean optimisticLocking, final boolean bulk) {
    this(resultClass, argClass, arg2Class, operationType, entityName, operationName,
      orderClause, null, optimisticLocking, null);
  }

  /** A read. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argClass,
    final Class<?> arg2Class, final String operationType, final String entityName,
    final String operationName, final boolean audit, final String orderClause,
    final boolean optimisticLocking) {
    this(resultClass, argClass, arg2Class, operationType, entityName, operationName,
      orderClause, null, optimisticLocking, null);
  }

  /** An insert whose key field comes from the key set when the caller leaves it zero. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argClass,
    final Class<?> arg2Class, final String operationType, final String entityName,
    final String operationName, final boolean audit, final String orderClause,
    final boolean optimisticLocking, final String generatedKeyField, final String keySetName,
    final boolean bulk) {
    this(resultClass, argClass, arg2Class, operationType, entityName, operationName,
      orderClause, null, optimisticLocking, generatedKeyField);
  }

  /** A search, with an order clause and a where-clause fragment (either may be absent). */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argClass,
    final Class<?> arg2Class, final String operationType, final String entityName,
    final String operationName, final boolean audit, final String orderClause,
    final String whereClause) {
    this(resultClass, argClass, arg2Class, operationType, entityName, operationName,
      orderClause, whereClause, false, null);
  }

  /** A statement given in full, SELECT ... INTO. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argClass,
    final Class<?> arg2Class, final String operationType, final String entityName,
    final String operationName, final boolean audit, final String sql) {
    this(resultClass, argClass, arg2Class, operationType, entityName, operationName, null,
      sql, false, null);
  }

  private DatabaseMetaData(final Class<?> resultClass, final Class<?> argClass,
    final Class<?> arg2Class, final String operationType, final String entityName,
    final String operationName, final String orderClause, final String sql,
    final boolean optimisticLocking, final String generatedKeyField) {
    this.resultClass = resultClass;
    this.argClass = argClass;
    this.arg2Class = arg2Class;
    this.operationType = operationType;
    this.entityName = entityName;
    this.operationName = operationName;
    this.orderClause = orderClause;
    this.sql = sql;
    this.optimisticLocking = optimisticLocking;
    this.generatedKeyField = generatedKeyField == null || generatedKeyField.isEmpty() ? null
      : generatedKeyField;
  }
}
