// Stands in for the platform's StandardDAOImpl: makes and reads entities of one interface, each instance from the injector with its row from the entity adapter, one instance a row in a call.
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;

public abstract class StandardDAOImpl<T, D> implements StandardDAO<T> {

  /** The facade-scope name of the entities read in the current call. */
  private static final String kEntities = "norvora.util.persistence.entities";

  private final EntityAdapter<Long, D> adapter;

  private final Class<T> interfaceClass;

  protected StandardDAOImpl(final EntityAdapter<Long, D> adapter, final Class<T> interfaceClass) {
    this.adapter = adapter;
    this.interfaceClass = interfaceClass;
  }

  @Override
  public T newInstance() {
    final T entity = GuiceWrapper.getInjector().getInstance(interfaceClass);
    impl(entity).setRow(adapter, adapter.newDetails(), true);
    impl(entity).setNewInstanceDefaults();
    impl(entity).whenInserted(row -> {
      if (versionNo(row) != 0) {
        entities().put(List.of(interfaceClass, adapter.getKey(row)), entity);
      }
    });
    return entity;
  }

  @Override
  public T get(final Long key) {
    return wrap(adapter.read(key, false));
  }

  /** The stored rows as entities, in their order. */
  protected List<T> newList(final D[] rows) {
    final List<T> entities = new ArrayList<>();
    for (final D row : rows) {
      entities.add(wrap(row));
    }
    return entities;
  }

  /**
   * The entity of the row: the instance that this call already read it into, so that a change
   * made through one reference is seen through every other; the stored row replaces the
   * instance's own unless both have the same version number (a row without one is always read).
   */
  private T wrap(final D row) {
    final List<Object> identity = List.of(interfaceClass, adapter.getKey(row));
    T entity = interfaceClass.cast(entities().get(identity));
    if (entity == null) {
      entity = GuiceWrapper.getInjector().getInstance(interfaceClass);
      entities().put(identity, entity);
    } else if (versionNo(row) != 0) {
      impl(entity).refresh(row);
      return entity;
    }
    impl(entity).setRow(adapter, row, false);
    return entity;
  }

  /** The entities of the current call, by interface and key. */
  private static Map<List<Object>, Object> entities() {
    @SuppressWarnings("unchecked")
    Map<List<Object>, Object> entities =
      (Map<List<Object>, Object>) TransactionInfo.getFacadeScopeObject(kEntities);
    if (entities == null) {
      entities = new HashMap<>();
      TransactionInfo.setFacadeScopeObject(kEntities, entities);
    }
    return entities;
  }

  /** The row's version number, 0 for a row whose adapter has none. */
  private int versionNo(final D row) {
    try {
      return adapter.getVersionNo(row);
    } catch (final UnimplementedException e) {
      return 0;
    }
  }

  @SuppressWarnings("unchecked")
  private SingleTableEntityImpl<D> impl(final T entity) {
    return (SingleTableEntityImpl<D>) entity;
  }
}
