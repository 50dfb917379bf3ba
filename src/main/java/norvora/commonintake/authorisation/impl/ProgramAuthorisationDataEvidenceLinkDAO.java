package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Lists the links joining one authorisation data record to its evidence descriptors; the interface
 * is package-private and restricted access.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ProgramAuthorisationDataEvidenceLinkDAOImpl.class)
interface ProgramAuthorisationDataEvidenceLinkDAO
  extends StandardDAO<ProgramAuthorisationDataEvidenceLink> {

  /**
   * Method to retrieve evidence link data for a given instance of Program
   * Authorisation Data.
   *
   * @param progAuthorDataKey The Program authorisation data.
   *
   * @return List of evidence link objects.
   *
   */
  public List<ProgramAuthorisationDataEvidenceLink>
    search(ProgramAuthorisationData progAuthorDataKey);

}
