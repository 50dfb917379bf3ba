// Stands in for the platform's State: one status of an entity's lifecycle, with the statuses it may change to.
package norvora.util.persistence.helper;

import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;
import norvora.util.persistence.ValidationHelper;

public abstract class State<E> {

  private static final MessageEntry kNoTransition = new MessageEntry("INFRASTRUCTURE",
    "ERR_NO_TRANSITION", "The status cannot change from %1$s to %2$s.");

  final List<State<E>> targets = new ArrayList<>();

  public abstract E getValue();

  /** Refuses the change of status unless a transition from this status to the new one exists. */
  public void transitionTo(final State<E> newState) throws InformationalException {
    if (!targets.contains(newState)) {
      ValidationHelper.addValidationError(
        new AppException(kNoTransition).arg(getValue()).arg(newState.getValue()));
      ValidationHelper.failIfErrorsExist();
    }
  }
}
