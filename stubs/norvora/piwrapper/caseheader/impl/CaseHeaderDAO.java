// Stands in for the platform's CaseHeaderDAO: reads a case of any type, as the entity that the reader registered for its case type makes of it.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.ImplementedBy;

import java.util.List;
import java.util.Map;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.ReaderDAO;

@ImplementedBy(CaseHeaderDAOImpl.class)
public interface CaseHeaderDAO extends ReaderDAO<Long, CaseHeader> {

  /** The cases on which the participant has a role that is not cancelled, by case ID. */
  List<CaseHeader> searchByParticipant(ConcernRole concernRole);

  /** Raised once, when the DAO first needs its readers by case type, for modules to add theirs. */
  interface CaseHeaderEvents {

    void addCaseType(
      Map<CASETYPECODEEntry, ReaderDAO<Long, ? extends CaseHeader>> mapCasesAndTypes);
  }
}
