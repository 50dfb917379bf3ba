// Stands in for the platform's CaseParticipantRoleDAO: reads case participant roles, by ID or by case.
package norvora.piwrapper.casemanager.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(CaseParticipantRoleDAOImpl.class)
public interface CaseParticipantRoleDAO extends StandardDAO<CaseParticipantRole> {

  /** The roles of every type on the case that are not cancelled, in the order they were stored. */
  List<CaseParticipantRole> listActiveByCase(CaseHeader caseHeader);

  /** Every role on the case, cancelled ones too, in the order they were stored. */
  List<CaseParticipantRole> listAllByCase(CaseHeader caseHeader);
}
