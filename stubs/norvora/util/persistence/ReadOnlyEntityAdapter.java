// Stands in for the platform's generated entity classes of the tables that the wrapper layer only reads: rows read by key and searched, never written here.
package norvora.util.persistence;

import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;

/**
 * A table that other processes write, named after its entity, whose rows are read by the key
 * field of the details struct and searched.
 */
public abstract class ReadOnlyEntityAdapter<D> implements EntityAdapter<Long, D> {

  private final Class<D> dtlsClass;

  private final String tableName;

  private final String keyName;

  protected ReadOnlyEntityAdapter(final Class<D> dtlsClass, final String tableName,
    final String keyName) {
    this.dtlsClass = dtlsClass;
    this.tableName = tableName;
    this.keyName = keyName;
  }

  @Override
  public D read(final Long key, final boolean forUpdate) {
    final D dtls = newDetails();
    try {
      dtlsClass.getField(keyName).set(dtls, key);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    final NorvoraValueList<D> rows = search(keyName + " = :" + keyName, dtls);
    if (rows.isEmpty()) {
      throw new RecordNotFoundException(tableName);
    }
    return rows.get(0);
  }

  /** The rows that a where clause picks, its :names bound from the fields of key. */
  public NorvoraValueList<D> search(final String where, final D key) {
    return DynamicDataAccess.search(dtlsClass, tableName, where, key);
  }

  @Override
  public void insert(final D dtls) {
    throw new UnimplementedException();
  }

  @Override
  public void modifyNoLock(final D dtls) {
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(final D dtls, final int oldVersionNo) {
    throw new UnimplementedException();
  }

  @Override
  public void remove(final Long key) {
    throw new UnimplementedException();
  }
}
