/*
 * Finds the evidence link records that belong to one program authorisation record. It hands that
 * record's ID to a static adapter and builds the result list with the inherited newList.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.impl.ProgAuthorDataEvidLinkAdapter;
import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class ProgramAuthorisationDataEvidenceLinkDAOImpl extends
  StandardDAOImpl<ProgramAuthorisationDataEvidenceLink, ProgAuthorDataEvidLinkDtls>
  implements ProgramAuthorisationDataEvidenceLinkDAO {

  /**
   * The same static adapter serves both the superclass constructor and the search below.
   */
  private static final ProgAuthorDataEvidLinkAdapter kAdapter = new ProgAuthorDataEvidLinkAdapter();

  ProgramAuthorisationDataEvidenceLinkDAOImpl() {

    super(kAdapter, ProgramAuthorisationDataEvidenceLink.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ProgramAuthorisationDataEvidenceLink>
    search(final ProgramAuthorisationData progAuthorDataKey) {

    // A null progAuthorDataKey throws NullPointerException here, before the adapter is called.
    return newList(
      kAdapter.searchByProgramAuthorisation(progAuthorDataKey.getID()));
  }

}
