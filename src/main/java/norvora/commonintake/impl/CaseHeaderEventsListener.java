/*
 * Handles the addCaseType callback by putting the application-case DAO into the supplied
 * case-type-to-reader map. Case headers of type APPLICATION_CASE are then read through that DAO.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.persistence.ReaderDAO;

import java.util.Map;

/**
 * Listener for CaseHeaderEvents relating to common intake.
 *
 */
class CaseHeaderEventsListener implements CaseHeaderDAO.CaseHeaderEvents {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  public void addCaseType(
    Map<CASETYPECODEEntry, ReaderDAO<Long, ? extends CaseHeader>> mapCasesAndTypes) {
    // Any reader already mapped to APPLICATION_CASE is replaced by this put.
    mapCasesAndTypes.put(CASETYPECODEEntry.APPLICATION_CASE, applicationCaseDAO);
  }
}
