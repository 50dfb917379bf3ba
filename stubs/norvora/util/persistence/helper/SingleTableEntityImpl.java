// Stands in for the platform's SingleTableEntityImpl: an entity kept in one row of one table, validated before it is stored.
package norvora.util.persistence.helper;

import java.util.function.Consumer;

import norvora.util.exception.InformationalException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.DeepCloneable;

public abstract class SingleTableEntityImpl<D> {

  /** The row as it was read or last stored. */
  public static final class RowManager<D> {

    private D originalDtls;

    public D getOriginalDtls() {
      return originalDtls;
    }
  }

  private EntityAdapter<Long, D> adapter;

  private D dtls;

  private final RowManager<D> rowManager = new RowManager<>();

  /** What the DAO that made the entity does with its row once it is stored. */
  private Consumer<D> inserted = row -> {
  };

  /** Gives the entity its adapter and row; the DAO calls it for new and stored entities. */
  public void setRow(final EntityAdapter<Long, D> entityAdapter, final D row,
    final boolean isNew) {
    adapter = entityAdapter;
    dtls = row;
    rowManager.originalDtls = isNew ? null : copy(row);
  }

  /** The DAO that makes a new entity calls it. */
  public void whenInserted(final Consumer<D> work) {
    inserted = work;
  }

  protected D getDtls() {
    return dtls;
  }

  protected RowManager<D> getRowManager() {
    return rowManager;
  }

  public Long getID() {
    return adapter.getKey(dtls);
  }

  /**
   * The stored row's version number: a row that was written past this entity (as the core writes
   * its rows itself) replaces the entity's own.
   */
  public Integer getVersionNo() {
    if (rowManager.originalDtls != null) {
      refresh(adapter.read(getID(), false));
    }
    return adapter.getVersionNo(dtls);
  }

  /** The stored row replaces the entity's own when it was written past this entity. */
  public void refresh(final D stored) {
    if (adapter.getVersionNo(stored) != adapter.getVersionNo(dtls)) {
      setRow(adapter, stored, false);
    }
  }

  public void setNewInstanceDefaults() {
  }

  public void mandatoryFieldValidation() {
  }

  public void crossFieldValidation() {
  }

  public void crossEntityValidation() {
  }

  /** Validates the row and stores it as a new row. */
  public void insert() throws InformationalException {
    validate();
    adapter.insert(dtls);
    rowManager.originalDtls = copy(dtls);
    inserted.accept(dtls);
  }

  /** Validates the row and stores it over the stored one, if that still has versionNo. */
  public void modify(final Integer versionNo) throws InformationalException {
    validate();
    if (versionNo == null) {
      adapter.modifyNoLock(dtls);
    } else {
      adapter.modifyWithOptimisticLock(dtls, versionNo);
    }
    rowManager.originalDtls = copy(dtls);
  }

  /**
   * Field validations first; the cross-entity validation runs only when the row's own fields
   * passed, since it reads other entities through them.
   */
  private void validate() throws InformationalException {
    mandatoryFieldValidation();
    crossFieldValidation();
    ValidationHelper.failIfErrorsExist();
    crossEntityValidation();
    ValidationHelper.failIfErrorsExist();
  }

  private D copy(final D row) {
    final D result = adapter.newDetails();
    ((DeepCloneable) result).assign(row);
    return result;
  }
}
