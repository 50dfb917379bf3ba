package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.participant.impl.ConcernRole;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Performs a match of duplicate clients
 *
 */
@ImplementedBy(value = ClientMatchHelperImpl.class)
public interface ClientMatchHelper {

  /**
   * Mark client as duplicate and swap evidence
   *
   * @param origionalConcernRole existing client record
   * @param duplicateConcernRole duplicate client record
   * @throws AppException
   * @throws InformationalException
   */
  void matchClient(ConcernRole origionalConcernRole, ProspectPerson duplicateConcernRole)
    throws AppException, InformationalException;
}
