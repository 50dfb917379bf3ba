package norvora.commonintake.authorisation.impl;

import norvora.commonintake.impl.ApplicationCase;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This interface provides logic that fetches the primary client relating to
 * the Application Case.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface ICPrimaryClientSelectionStrategy {

  /**
   * Retrieves the primary client for a given Application Case.
   *
   * @param applicationCase
   *          The current application case.
   * @return primaryClient
   * @throws AppException
   *           Validation problems.
   * @throws InformationalException
   *           Informational problems.
   */
  public ConcernRole getPrimaryClient(ApplicationCase applicationCase)
      throws AppException, InformationalException;
}
