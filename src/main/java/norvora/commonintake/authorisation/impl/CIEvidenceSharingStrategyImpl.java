/*
 * Filters evidence descriptors before they are shared from a single case. The case is taken from
 * the first input row. If that case is open, its evidence is searched afresh; if it is closed, the
 * input list is used as it is. The rows are then narrowed in two passes, first to active rows and
 * then to rows whose participant is the concern role of an active case member.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.struct.CaseIDKey;
import norvora.evidencebroker.sl.impl.EvidenceSharingStrategy;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation of the EvidenceSharingStrategy interface
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class CIEvidenceSharingStrategyImpl
  implements EvidenceSharingStrategy {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Override
  public EvidenceDescriptorDtlsList finalizeEvidenceListForSharing(
    EvidenceDescriptorDtlsList inputList)
    throws AppException,
      InformationalException {

    // Only the first row's case ID is read, so an empty input list fails here and the case IDs of
    // the other rows are never checked.
    CaseHeader caseHeader =
      caseHeaderDAO.get(inputList.dtls.item(0).caseID);
    List<CaseParticipantRole> members = caseHeader.listActiveCaseMembers();
    List<Long> memberConcernRoleIDs = new ArrayList<Long>();

    EvidenceDescriptorDtlsList tempOutputList =
      new EvidenceDescriptorDtlsList();
    EvidenceDescriptorDtlsList finalizedList =
      new EvidenceDescriptorDtlsList();
    CaseIDKey caseIDKey = new CaseIDKey();
    caseIDKey.caseID = inputList.dtls.item(0).caseID;
    EvidenceDescriptorDtlsList tempEvidenceList =
      new EvidenceDescriptorDtlsList();

    // For an open case the input rows are replaced by every descriptor on the case, so rows that
    // were not passed in can still be shared.
    if (!CASESTATUSEntry.CLOSED.equals(caseHeader.getStatus())) {
      tempEvidenceList =
        EvidenceDescriptorFactory.newInstance()
          .searchByCaseID(caseIDKey);
    } else {
      tempEvidenceList = inputList;
    }

    // ensure only active rows are shared
    for (int i = 0; i < tempEvidenceList.dtls.size(); i++) {

      if (tempEvidenceList.dtls.item(i).statusCode
        .equals(EVIDENCEDESCRIPTORSTATUS.ACTIVE)) {
        tempOutputList.dtls.add(tempEvidenceList.dtls.item(i));
      }
    }

    // only evidence of active case members is shared
    for (CaseParticipantRole member : members) {
      // For example, if the members have concern roles 101 and 102, then active rows for
      // participants 101 and 300 leave only the row for 101.
      memberConcernRoleIDs.add(member.getConcernRole().getID());
    }

    for (int j = 0; j < tempOutputList.dtls.size(); j++) {
      if (memberConcernRoleIDs.contains(tempOutputList.dtls.item(j).participantID)) {
        finalizedList.dtls.add(tempOutputList.dtls.item(j));
      }
    }

    return finalizedList;
  }
}
