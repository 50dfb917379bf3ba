// Stands in for the platform's SingleTableLogicallyDeleteableEntityImpl: a single-table entity whose record status is its lifecycle, cancelled rather than removed.
package norvora.util.persistence.helper;

import java.lang.reflect.Field;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.InformationalException;

public abstract class SingleTableLogicallyDeleteableEntityImpl<D> extends SingleTableEntityImpl<D> {

  public RECORDSTATUSEntry getLifecycleState() {
    return RECORDSTATUSEntry.get((String) get(recordStatus()));
  }

  /** Marks the record cancelled and stores it with the version number read. */
  public void cancel(final int versionNo) throws InformationalException {
    try {
      recordStatus().set(getDtls(), RECORDSTATUSEntry.CANCELLED.getCode());
    } catch (final IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    modify(versionNo);
  }

  private Field recordStatus() {
    try {
      return getDtls().getClass().getField("recordStatus");
    } catch (final NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  private Object get(final Field field) {
    try {
      return field.get(getDtls());
    } catch (final IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
