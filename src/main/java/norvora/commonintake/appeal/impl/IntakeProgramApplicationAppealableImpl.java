/*
 * Supplies appeal hooks for program applications. The home page URI points to the program list of
 * the program's parent application case, and the description is a localised message built from the
 * program type's name. Both DAOs are injected in the constructor through the shared Guice
 * injector. Each call looks the program up again by appealObjectID and ignores objectType.
 */
package norvora.commonintake.appeal.impl;

import com.google.inject.Inject;

import norvora.appeal.impl.Appealable;
import norvora.codetable.impl.APPEALOBJECTTYPEEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.message.BPOAPPEALOBJECT;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

/**
 * Implementation of the {@link Appealable} interface for Common Intake Program
 * Applications.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class IntakeProgramApplicationAppealableImpl implements Appealable {

  /**
   * The case ID is appended directly. Case 101 gives
   * "norvora:CommonIntake_listProgramsPage.do?caseID=101".
   */
  public final static String kProgramPageURI = "norvora:"
    + "CommonIntake_listProgramsPage.do?caseID=";

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  protected IntakeProgramApplicationAppealableImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getHomePageURI(APPEALOBJECTTYPEEntry objectType,
    long appealObjectID) throws AppException, InformationalException {

    IntakeProgramApplication program = intakeProgramApplicationDAO
      .get(appealObjectID);

    // Stays empty when no associated case is an application case, so callers get an empty string
    // rather than null.
    String uri = "";

    // Locate parent application case of program
    for (long caseID : program.listAssociatedCases()) {

      // Each associated case is loaded in turn so its type can be checked.
      CaseHeader caseHeader = caseHeaderDAO.get(caseID);

      // The first application case in the order listAssociatedCases returns wins; with cases 55
      // (another type) then 101, the URI ends in caseID=101.
      if (caseHeader.getCaseType().equals(CASETYPECODEEntry.APPLICATION_CASE)) {
        uri = kProgramPageURI + caseID;
        // Stops at the first match, so later associated cases are not read.
        break;
      }

    }

    return uri;
  }

  @Override
  public LocalisableString getAppealObjectDescription(
    APPEALOBJECTTYPEEntry objectType, long appealObjectID)
    throws AppException, InformationalException {

    LocalisableString localisableString = new LocalisableString(
      BPOAPPEALOBJECT.INF_APPLICATION_APPEAL_OBJECT_DESCRIPTION);

    // The program type's name value is the message's single argument.
    localisableString
      .arg(intakeProgramApplicationDAO.get(appealObjectID).getProgramType()
        .name().getValue());

    return localisableString;
  }

}
