// Stands in for the platform's DataAccess: runs one operation of an entity, as its DatabaseMetaData declares it, on the H2 database.
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.MessageEntry;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

public final class DataAccess {

  public static final Class<?> kNoResultClass = null;

  public static final Class<?> kNoArg2Class = null;

  public static final String kNoOrderClause = null;

  public static final String kNoWhereClause = null;

  private static final MessageEntry kChangedByAnotherUser = new MessageEntry("INFRASTRUCTURE",
    "ERR_CHANGED_BY_ANOTHER_USER",
    "The %1$s record has been changed by another user since you read it. Please read it again.");

  private static final Pattern kParameter = Pattern.compile(":(\\w+)");

  private static final Pattern kInto =
    Pattern.compile("\\bINTO\\s+(:\\w+(?:\\s*,?\\s*:\\w+)*)", Pattern.CASE_INSENSITIVE);

  private final DatabaseMetaData meta;

  DataAccess(final DatabaseMetaData meta) {
    this.meta = meta;
  }

  /** insert, remove by key, and the statements given in full. */
  public Object execute(final NotFoundIndicator nfIndicator, final Object arg)
    throws AppException {
    if ("insert".equals(meta.operationType)) {
      insert(arg);
      return null;
    }
    if ("remove".equals(meta.operationType)) {
      if (update("DELETE FROM " + table() + keyWhere(arg), keyValues(arg), null) == 0) {
        throw new RecordNotFoundException(meta.entityName);
      }
      return null;
    }
    return selectInto(nfIndicator, arg);
  }

  /** read. */
  public Object execute(final NotFoundIndicator nfIndicator, final Object key,
    final boolean forUpdate) {
    final List<Object> rows = select(key, keyWhere(key), forUpdate, 1);
    if (nfIndicator != null) {
      nfIndicator.setNotFound(rows.isEmpty());
    }
    if (rows.isEmpty()) {
      if (nfIndicator == null) {
        throw new RecordNotFoundException(meta.entityName);
      }
      return null;
    }
    return rows.get(0);
  }

  /** modify: the key picks the row, and a stale versionNo is refused when the row carries one. */
  public Object execute(final NotFoundIndicator nfIndicator, final Object key,
    final Object details) throws AppException {
    final Field versionField = meta.optimisticLocking ? field(details, "versionNo") : null;
    final List<Field> columns = DataAccessFactory.structFields(details.getClass());
    final StringBuilder sql = new StringBuilder("UPDATE " + table() + " SET ");
    final List<Object> values = new ArrayList<>();
    for (final Field column : columns) {
      if (column.equals(versionField)) {
        sql.append(column(column.getName())).append(" = ").append(column(column.getName()))
          .append(" + 1, ");
      } else {
        sql.append(column(column.getName())).append(" = ?, ");
        values.add(get(column, details));
      }
    }
    sql.setLength(sql.length() - 2);
    final StringBuilder where = keyWhere(key);
    final List<Object> whereValues = keyValues(key);
    if (versionField != null) {
      where.append(" AND ").append(column("versionNo")).append(" = ?");
      whereValues.add(get(versionField, details));
    }
    sql.append(where);
    values.addAll(whereValues);
    if (update(sql.toString(), values, details.getClass()) == 0) {
      if (select(key, keyWhere(key), false, 1).isEmpty()) {
        throw new RecordNotFoundException(meta.entityName);
      }
      throw new AppException(kChangedByAnotherUser).arg(meta.entityName);
    }
    if (versionField != null) {
      set(versionField, details, ((Integer) get(versionField, details)) + 1);
    }
    return null;
  }

  /** readmulti: each row goes to the operation, until it asks to stop. */
  @SuppressWarnings("unchecked")
  public <T> void execute(final NotFoundIndicator nfIndicator, final Object key,
    final ReadmultiOperation<T> operation, final boolean forUpdate) {
    final StringBuilder where = meta.sql == null ? keyWhere(key)
      : new StringBuilder(" WHERE ").append(meta.sql);
    for (final Object row : select(key, where, forUpdate, 0)) {
      if (!operation.operation((T) row)) {
        break;
      }
    }
  }

  private void insert(final Object details) {
    DataAccessFactory.ensureTable(meta.entityName, details.getClass());
    if (meta.generatedKeyField != null) {
      final Field keyField = field(details, meta.generatedKeyField);
      final long key = ((Number) get(keyField, details)).longValue();
      if (key == 0) {
        set(keyField, details, DataAccessFactory.getNextID(meta.entityName));
      } else {
        DataAccessFactory.takeID(meta.entityName, key);
      }
    }
    if (meta.optimisticLocking) {
      set(field(details, "versionNo"), details, 1);
    }
    final List<Field> columns = DataAccessFactory.structFields(details.getClass());
    final StringBuilder names = new StringBuilder();
    final StringBuilder marks = new StringBuilder();
    final List<Object> values = new ArrayList<>();
    for (final Field column : columns) {
      names.append(names.length() == 0 ? "" : ", ").append(column(column.getName()));
      marks.append(marks.length() == 0 ? "?" : ", ?");
      values.add(get(column, details));
    }
    update("INSERT INTO " + table() + " (" + names + ") VALUES (" + marks + ")", values,
      details.getClass());
  }

  /** A statement given in full: SELECT ... INTO :field, ... FROM ... WHERE ... :field. */
  private Object selectInto(final NotFoundIndicator nfIndicator, final Object key) {
    final List<Object> rows = selectInto(key, 1);
    if (nfIndicator != null) {
      nfIndicator.setNotFound(rows.isEmpty());
    }
    if (rows.isEmpty()) {
      if (nfIndicator == null) {
        throw new RecordNotFoundException(meta.entityName);
      }
      return null;
    }
    return rows.get(0);
  }

  /**
   * The rows of a statement given in full, each into a new result struct: the INTO targets, given
   * with or without commas between them, name its fields in the order of the selected columns.
   */
  List<Object> selectInto(final Object key, final int limit) {
    final Matcher into = kInto.matcher(meta.sql);
    final List<String> targets = new ArrayList<>();
    String sql = meta.sql;
    if (into.find()) {
      for (final String target : into.group(1).split("[\\s,]+")) {
        targets.add(target.substring(1));
      }
      sql = sql.substring(0, into.start()) + sql.substring(into.end());
    }
    DataAccessFactory.ensureTablesOf(sql);
    final List<Object> params = new ArrayList<>();
    final String statement = bindNames(sql, key, params);
    final List<Object> result = new ArrayList<>();
    try (PreparedStatement prepared = DataAccessFactory.getConnection().prepareStatement(
      statement)) {
      bind(prepared, params);
      try (ResultSet rows = prepared.executeQuery()) {
        while ((limit == 0 || result.size() < limit) && rows.next()) {
          final Object row = newStruct(meta.resultClass);
          for (int i = 0; i < targets.size(); i++) {
            final Field field = field(row, targets.get(i));
            set(field, row, value(rows, i + 1, field.getType()));
          }
          result.add(row);
        }
      }
    } catch (final SQLException e) {
      throw new DatabaseException(e);
    }
    return result;
  }

  /**
   * The rows of the entity's table that the where clause picks, as result structs. The one
   * connection of the run needs no lock, so forUpdate changes nothing here.
   */
  private List<Object> select(final Object key, final StringBuilder where,
    final boolean forUpdate, final int limit) {
    final Class<?> resultClass = meta.resultClass;
    if (DataAccessFactory.columns(meta.entityName).isEmpty()) {
      DataAccessFactory.ensureTable(meta.entityName, resultClass);
    }
    if (meta.sql != null) {
      DataAccessFactory.ensureTablesOf(meta.sql);
    }
    // A result struct may hold fields that the table does not: they keep their initial values.
    final List<Field> columns = new ArrayList<>();
    for (final Field field : DataAccessFactory.structFields(resultClass)) {
      if (DataAccessFactory.columns(meta.entityName).contains(
        field.getName().toUpperCase(Locale.ROOT))) {
        columns.add(field);
      }
    }
    final StringBuilder sql = new StringBuilder("SELECT ");
    for (final Field column : columns) {
      sql.append(column(column.getName())).append(", ");
    }
    sql.setLength(sql.length() - 2);
    sql.append(" FROM ").append(table()).append(where);
    sql.append(" ORDER BY ").append(meta.orderClause == null ? "\"$ROW\""
      : meta.orderClause + ", \"$ROW\"");
    if (limit > 0) {
      sql.append(" LIMIT ").append(limit);
    }
    final List<Object> params = meta.sql == null ? keyValues(key) : new ArrayList<>();
    final String statement = meta.sql == null ? sql.toString()
      : bindNames(sql.toString(), key, params);
    final List<Object> result = new ArrayList<>();
    try (PreparedStatement prepared = DataAccessFactory.getConnection().prepareStatement(
      statement)) {
      bind(prepared, params);
      try (ResultSet rows = prepared.executeQuery()) {
        while (rows.next()) {
          final Object row = newStruct(resultClass);
          for (int i = 0; i < columns.size(); i++) {
            set(columns.get(i), row, value(rows, i + 1, columns.get(i).getType()));
          }
          result.add(row);
        }
      }
    } catch (final SQLException e) {
      throw new DatabaseException(e);
    }
    return result;
  }

  private int update(final String sql, final List<Object> values, final Class<?> dtlsClass) {
    DataAccessFactory.ensureTable(meta.entityName, dtlsClass);
    try (PreparedStatement prepared = DataAccessFactory.getConnection().prepareStatement(sql)) {
      bind(prepared, values);
      return prepared.executeUpdate();
    } catch (final SQLException e) {
      throw new DatabaseException(e);
    }
  }

  /** WHERE col = ? AND ... for each field of the key; an empty string matches no value. */
  private StringBuilder keyWhere(final Object key) {
    final StringBuilder where = new StringBuilder();
    for (final Field field : DataAccessFactory.structFields(key.getClass())) {
      where.append(where.length() == 0 ? " WHERE " : " AND ");
      where.append(column(field.getName())).append(" = ?");
    }
    return where;
  }

  private List<Object> keyValues(final Object key) {
    final List<Object> values = new ArrayList<>();
    for (final Field field : DataAccessFactory.structFields(key.getClass())) {
      values.add(get(field, key));
    }
    return values;
  }

  /** Puts ? for each :name of the statement and adds the key's field of that name to params. */
  private static String bindNames(final String sql, final Object key, final List<Object> params) {
    final Matcher matcher = kParameter.matcher(sql);
    final StringBuffer result = new StringBuffer();
    while (matcher.find()) {
      params.add(get(field(key, matcher.group(1)), key));
      matcher.appendReplacement(result, "?");
    }
    matcher.appendTail(result);
    return result.toString();
  }

  private String table() {
    return "\"" + meta.entityName.toUpperCase(Locale.ROOT) + "\"";
  }

  private static String column(final String fieldName) {
    return "\"" + fieldName.toUpperCase(Locale.ROOT) + "\"";
  }

  /** Binds struct values: empty strings, zero dates and zero date-times are stored as NULL. */
  private static void bind(final PreparedStatement prepared, final List<Object> values)
    throws SQLException {
    for (int i = 0; i < values.size(); i++) {
      final Object value = values.get(i);
      final int index = i + 1;
      if (value == null || "".equals(value)) {
        prepared.setNull(index, Types.NULL);
      } else if (value instanceof Date) {
        final Date date = (Date) value;
        prepared.setObject(index, date.isZero() ? null : java.sql.Date.valueOf(date.toLocalDate()));
      } else if (value instanceof DateTime) {
        final DateTime dateTime = (DateTime) value;
        prepared.setObject(index, dateTime.isZero() ? null
          : Timestamp.valueOf(dateTime.toLocalDateTime()));
      } else if (value instanceof Blob) {
        prepared.setBytes(index, ((Blob) value).copyBytes());
      } else {
        prepared.setObject(index, value);
      }
    }
  }

  private static Object value(final ResultSet rows, final int index, final Class<?> type)
    throws SQLException {
    if (type == long.class || type == Long.class) {
      return rows.getLong(index);
    } else if (type == int.class || type == Integer.class) {
      return rows.getInt(index);
    } else if (type == short.class) {
      return rows.getShort(index);
    } else if (type == boolean.class || type == Boolean.class) {
      return rows.getBoolean(index);
    } else if (type == double.class) {
      return rows.getDouble(index);
    } else if (type == float.class) {
      return rows.getFloat(index);
    } else if (type == String.class) {
      final String text = rows.getString(index);
      return text == null ? "" : text;
    } else if (type == Date.class) {
      final java.sql.Date date = rows.getDate(index);
      return date == null ? Date.kZeroDate : new Date(date.toLocalDate());
    } else if (type == DateTime.class) {
      final Timestamp timestamp = rows.getTimestamp(index);
      return timestamp == null ? DateTime.kZeroDateTime
        : new DateTime(timestamp.toLocalDateTime());
    } else if (type == Blob.class) {
      final byte[] bytes = rows.getBytes(index);
      return new Blob(bytes == null ? new byte[0] : bytes);
    }
    throw new DatabaseException("No column type for " + type.getName());
  }

  private static Object newStruct(final Class<?> structClass) {
    try {
      return structClass.getConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new DatabaseException(e);
    }
  }

  private static Field field(final Object struct, final String name) {
    for (final Field field : struct.getClass().getFields()) {
      if (field.getName().equalsIgnoreCase(name)) {
        return field;
      }
    }
    throw new DatabaseException(
      struct.getClass().getName() + " has no field " + name);
  }

  private static Object get(final Field field, final Object struct) {
    try {
      return field.get(struct);
    } catch (final IllegalAccessException e) {
      throw new DatabaseException(e);
    }
  }

  private static void set(final Field field, final Object struct, final Object value) {
    try {
      if (field.getType() == long.class && value instanceof Number) {
        field.setLong(struct, ((Number) value).longValue());
      } else {
        field.set(struct, value);
      }
    } catch (final IllegalAccessException e) {
      throw new DatabaseException(e);
    }
  }
}
