package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.AssessPCR;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * An event class to execute synchronous calculation at the final step of
 * creating a NEW non-referral ApplicationCase.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class CreateApplicationCaseForConcernRoleEvents {

  /**
   * Injected so postCreateApplication can fetch the case header by ID for the PCR assessment. This
   * class is abstract, so the field is filled in on the listener subclass. An override of
   * postCreateApplication that does not call super skips the NEWPROGAPPLICATION assessment for the
   * new case.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Event script executed to allow input values to ApplicationCaseAdmin
   * to be set prior to creation of NEW non-referral ApplicationCase of an intake.
   *
   * @param applicationCaseAdmin Represents the parameters to use to create a NEW
   * non-referral application case.
   * @param concernRole Represents the details of the concern role record.
   *
   * @throws InformationalException Generic Exception Signature.
   */
  public void preCreateApplication(ApplicationCaseAdmin applicationCaseAdmin, ConcernRole concernRole)
    throws InformationalException {

  }

  /**
   * Event script executed to execute some custom logic after creating a NEW
   * non-referral ApplicationCase of an intake.
   *
   * @param applicationCase Represents the details of the application case created.
   * @param concernRole Represents the details of the concern role record.
   *
   * @throws InformationalException Generic Exception Signature.
   */
  public void postCreateApplication(ApplicationCase applicationCase, ConcernRole concernRole)
    throws InformationalException {

    // Creating a new AssessPCR object
    AssessPCR assessPCRObj = new AssessPCR();

    // Executing assess method on the newly created ApplicationCase.
    assessPCRObj.assess(caseHeaderDAO.get(applicationCase.getID()),
     CASEPCRRUNPOINTSEntry.NEWPROGAPPLICATION);
  }
}
