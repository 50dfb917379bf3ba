package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Default helper class for finding existing cases that applications can be authorised against for
 * both OngoingCase and Integrated Case. For instance, determines the number of clients that have
 * existing cases to choose from, and the number of IC cases that can be reused.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(OngoingCaseIdentificationHelperImpl.class)
interface OngoingCaseIdentificationHelper {

  /**
   * Determine the appropriate CI BPO to navigate to where no existing cases can be identified.
   * Application is created against a new case.
   *
   * @param applicationCase
   *            - Application Case
   * @param intakeProgramApplication
   *            - Program Application
   * @return ClientURI representing action
   */
  ClientURI getURIForNoCasesExisting(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication);

  /**
   * Determine the appropriate CI BPO to navigate to when multiple cases may exist. If client
   * selection strategy is not user selection, navigate to the non user selection page; otherwise
   * navigate to the one client page if there is only one client or to the multiple clients page if
   * there is more than one client.
   *
   * @param applicationCase
   *            - Application Case
   * @param intakeProgramApplication
   *            - Program Application
   * @param nonUserSelectionPage
   *            - page used when client selection is not by the user
   * @param oneClientExistsPage
   *            - page used when only one client exists
   * @param multipleClientsExistPage
   *            - page used when more than one client exists
   * @return ClientURI representing action
   */
  ClientURI getURIForMultipleCasesExisting(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    String nonUserSelectionPage, String oneClientExistsPage,
    String multipleClientsExistPage);

  /**
   *
   * Retrieve existing cases for the intake applications found where all members of the
   * application match up to the existing IC members.
   *
   * @param applicationCase
   *            - ApplicationCase
   * @param integratedCaseStrategy
   *            - {@link INTEGRATEDCASESTRATEGYEntry}
   * @param productCategory
   *            - {@link PRODUCTCATEGORYEntry}
   * @return List {@link CaseHeader}
   * @throws AppException
   *             , {@link InformationalException }
   */
  List<CaseHeader>
    getExistingCasesForExactClientMatch(ApplicationCase applicationCase,
      INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
      PRODUCTCATEGORYEntry productCategory)
      throws AppException, InformationalException;

  /**
   * Determine the appropriate CI BPO to navigate to when reusable cases for integrated case
   * exist.
   *
   * @param caseHeaderList
   * @param applicationCase
   * @return ClientURI
   * @throws AppException
   *             , {@link InformationalException }
   */
  ClientURI
    getAuthorisationURIForReuseOrCreateNew(List<CaseHeader> caseHeaderList,
      ApplicationCase applicationCase)
      throws AppException, InformationalException;

}
