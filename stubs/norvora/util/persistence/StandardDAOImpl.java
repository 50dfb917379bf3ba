// Stands in for the platform's StandardDAOImpl: makes and reads entities of one interface, each instance from the injector with its row from the entity adapter.
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.List;

import norvora.util.persistence.helper.SingleTableEntityImpl;

public abstract class StandardDAOImpl<T, D> implements StandardDAO<T> {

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

  private T wrap(final D row) {
    final T entity = GuiceWrapper.getInjector().getInstance(interfaceClass);
    impl(entity).setRow(adapter, row, false);
    return entity;
  }

  @SuppressWarnings("unchecked")
  private SingleTableEntityImpl<D> impl(final T entity) {
    return (SingleTableEntityImpl<D>) entity;
  }
}
