// Stands in for the platform's generated entity classes of the workspace services: one table a details struct, its insert, read, modify, remove and searches run through the data access.
package norvora.workspaceservices.intake.impl;

import java.lang.reflect.Field;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

/**
 * The table of an entity, named after it, with a column a field of its details struct. The key
 * struct has one field, the details field that holds the row's ID; a table without a key struct
 * has no ID of its own and is only inserted and searched.
 */
public final class TableAdapter<D> implements EntityAdapter<Long, D> {

  private final Class<D> dtlsClass;

  private final String entityName;

  private final Class<?> keyClass;

  private final DataAccess insertDA;

  private final DataAccess readDA;

  private final DataAccess modifyDA;

  private final DataAccess removeDA;

  public TableAdapter(final Class<D> dtlsClass, final String entityName,
    final Class<?> keyClass) {
    this.dtlsClass = dtlsClass;
    this.entityName = entityName;
    this.keyClass = keyClass;
    final String keyName = keyClass == null ? "" : keyClass.getFields()[0].getName();
    final boolean locking = field(dtlsClass, "versionNo") != null;
    insertDA = DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      dtlsClass, DataAccess.kNoArg2Class, "insert", entityName, "insert", false, null, locking,
      keyName, entityName, false));
    readDA = DataAccessFactory.newInstance(new DatabaseMetaData(dtlsClass, keyClass,
      DataAccess.kNoArg2Class, "read", entityName, "read", false, null, false));
    modifyDA = DataAccessFactory.newInstance(new DatabaseMetaData(dtlsClass, keyClass,
      dtlsClass, "modify", entityName, "modify", false, null, locking, false));
    removeDA = DataAccessFactory.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      keyClass, DataAccess.kNoArg2Class, "remove", entityName, "remove", false, null, false,
      false));
  }

  @Override
  public int getVersionNo(final D dtls) {
    final Field versionNo = field(dtlsClass, "versionNo");
    return versionNo == null ? 0 : (Integer) get(versionNo, dtls);
  }

  @Override
  public Long getKey(final D dtls) {
    return (Long) get(field(dtlsClass, keyClass.getFields()[0].getName()), dtls);
  }

  @Override
  public D newDetails() {
    try {
      return dtlsClass.getConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** The row with the ID; a missing row raises the record-not-found error. */
  @Override
  public D read(final Long key, final boolean forUpdate) {
    return dtlsClass.cast(readDA.execute(null, key(key), forUpdate));
  }

  /** The row with the ID, or null when there is none. */
  public D read(final NotFoundIndicator nfIndicator, final Long key) {
    return dtlsClass.cast(readDA.execute(nfIndicator, key(key), false));
  }

  @Override
  public void insert(final D dtls) {
    try {
      insertDA.execute(null, dtls);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final D dtls) {
    try {
      modifyDA.execute(null, key(getKey(dtls)), dtls);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(final D dtls, final int oldVersionNo) {
    set(field(dtlsClass, "versionNo"), dtls, oldVersionNo);
    modifyNoLock(dtls);
  }

  @Override
  public void remove(final Long key) {
    try {
      removeDA.execute(null, key(key));
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The rows that a where-clause fragment picks, in the order they were stored; each :name of the
   * fragment is bound from the field of that name of the given struct.
   */
  public D[] search(final String where, final Object key) {
    final NorvoraValueList<D> rows = new NorvoraValueList<>(dtlsClass);
    final ReadmultiOperation<D> collect = row -> rows.add(row);
    DataAccessFactory.newInstance(new DatabaseMetaData(dtlsClass, key.getClass(),
      DataAccess.kNoArg2Class, "readmulti", entityName, "search", false,
      DataAccess.kNoOrderClause, where)).execute(null, key, collect, false);
    return rows.items();
  }

  private Object key(final Long id) {
    try {
      final Object key = keyClass.getConstructor().newInstance();
      set(keyClass.getFields()[0], key, id);
      return key;
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static Field field(final Class<?> struct, final String name) {
    try {
      return struct.getField(name);
    } catch (final NoSuchFieldException e) {
      return null;
    }
  }

  private static Object get(final Field field, final Object struct) {
    try {
      return field.get(struct);
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static void set(final Field field, final Object struct, final Object value) {
    try {
      field.set(struct, value);
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }
}
