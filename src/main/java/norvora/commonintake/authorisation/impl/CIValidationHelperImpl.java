/*
 * Checks that a caseworker's choice between using an existing integrated case or outcome plan and
 * creating a new one fits the strategy configured on an ApplicationCaseAdmin or ProgramType, and
 * runs evidence verification for a program application. The public validateIntegratedCase and
 * validateOutcomePlan methods read the strategy code and dispatch to the protected helpers. They
 * pass a localised case-type label, and each helper compares it with freshly localised labels to
 * choose integrated-case or outcome-plan messages. Each helper queues errors on ValidationHelper
 * and then calls failIfErrorsExist, which raises an InformationalException.
 * validateEvidenceOnProgram gathers evidence for the combined client set, verifies its status,
 * then validates each record.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.facade.struct.AuthorisationDetails;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.message.COMMONINTAKEGENERAL;
import norvora.commonintake.message.impl.AUTHORISATIONExceptionCreator;
import norvora.core.sl.impl.VerificationInterface;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.impl.EvidenceVerification;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.struct.CaseKey;
import norvora.evidence.util.impl.EvidenceRecord;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.ValidationHelper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CIValidationHelperImpl implements CIValidationHelper {

  @Inject
  private AuthorisationEvidence authorisationEvidence;
  @Inject
  private EvidenceVerification evidenceVerification;

  /**
   * Raises an error when neither an existing case nor create-new is chosen, when both are chosen,
   * or when more than one existing case is selected. For example, an empty list with
   * createIndicator true passes; one case with createIndicator true fails on "either/or"; two
   * cases with createIndicator true also fails only on "either/or", because that branch is tested
   * first.
   */
  protected void validateUseAnyOrExactClientExistingOrCreateNew(
    boolean createIndicator, List<CaseHeader> caseHeaderList,
    String caseTypeCode) throws InformationalException {

    LocalisableString icString = new LocalisableString(
      COMMONINTAKEGENERAL.INTEGRATED_CASE);

    String icCaseMessage = icString
      .getMessage(TransactionInfo.getProgramLocale());

    LocalisableString opString = new LocalisableString(
      COMMONINTAKEGENERAL.OUTCOME_PLAN);

    String opCaseMessage = opString
      .getMessage(TransactionInfo.getProgramLocale());

    // caseTypeCode must be the same localised label that callers build from the program locale,
    // otherwise neither branch matches and this method adds no error.
    if (icCaseMessage.equals(caseTypeCode)) {
      if (caseHeaderList.isEmpty() && !createIndicator) {

        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator
            .ERR_XFV_INTEGRATED_CASE_MUST_BE_SELECTED_OR_CREATED());
      } else if (!caseHeaderList.isEmpty() && createIndicator) {

        ValidationHelper.addValidationError(AUTHORISATIONExceptionCreator
          .ERR_XFV_EITHER_EXISTING_CASE_OR_CREATE_NEW_MUST_BE_SELECTED());

      } else if (caseHeaderList.size() > 1) {

        ValidationHelper.addValidationError(AUTHORISATIONExceptionCreator
          .ERR_FV_ONLY_ONE_EXISTING_CASE_CAN_BE_SELECTED());
      }
    }

    else if (opCaseMessage.equals(caseTypeCode)) {

      // The outcome-plan variant calls failIfErrorsExist itself, so its errors are raised there,
      // before the check below is reached.
      validateUseAnyOrExactClientExistingOrCreateNewOP(createIndicator,
        caseHeaderList, caseTypeCode);

    }

    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Applies the same three checks in the same order as the integrated-case branch, but queues the
   * plan-specific messages; caseTypeCode is not read here.
   */
  protected void validateUseAnyOrExactClientExistingOrCreateNewOP(
    boolean createIndicator, List<CaseHeader> caseHeaderList,
    String caseTypeCode) throws InformationalException {

    if (caseHeaderList.isEmpty() && !createIndicator) {

      ValidationHelper
        .addValidationError(AUTHORISATIONExceptionCreator
          .ERR_XFV_OUTCOME_PLAN_MUST_BE_SELECTED_OR_CREATED());
    } else if (!caseHeaderList.isEmpty() && createIndicator) {

      ValidationHelper
        .addValidationError(AUTHORISATIONExceptionCreator
          .ERR_XFV_EITHER_EXISTING_PLAN_OR_CREATE_PLAN_MUST_BE_SELECTED());
    } else if (caseHeaderList.size() > 1) {

      ValidationHelper
        .addValidationError(AUTHORISATIONExceptionCreator
          .ERR_FV_ONLY_ONE_EXISTING_PLAN_CAN_BE_SELECTED());
    }

    ValidationHelper.failIfErrorsExist();

  }

  /**
   * Only flags an error when create-new is off. The outcome-plan label is tested before the
   * integrated-case label to choose the message.
   */
  protected void validateCreateNew(boolean createIndicator,
    String caseTypeCode) throws InformationalException {

    LocalisableString icString = new LocalisableString(
      COMMONINTAKEGENERAL.INTEGRATED_CASE);

    String icCaseMessage = icString
      .getMessage(TransactionInfo.getProgramLocale());

    LocalisableString opString = new LocalisableString(
      COMMONINTAKEGENERAL.OUTCOME_PLAN);

    String opCaseMessage = opString
      .getMessage(TransactionInfo.getProgramLocale());

    if (!createIndicator) {
      if (opCaseMessage.equals(caseTypeCode)) {
        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator
            .ERR_FV_CREATE_NEW_PLAN_MUST_BE_SELECTED());
      } else if (icCaseMessage.equals(caseTypeCode)) {

        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator
            .ERR_FV_CREATE_NEW_MUST_BE_SELECTED());
      }
    }

    ValidationHelper.failIfErrorsExist();

  }

  /**
   * An empty selection with create-new off raises "must be selected"; more than one selection
   * raises "only one". An empty list with createIndicator true passes, and a single selection
   * always passes whatever the flag.
   */
  protected void validateUseExistingExactClient(
    List<CaseHeader> caseHeaderList, boolean createIndicator,
    String caseTypeCode) throws InformationalException {

    LocalisableString icString = new LocalisableString(
      COMMONINTAKEGENERAL.INTEGRATED_CASE);

    String icCaseMessage = icString
      .getMessage(TransactionInfo.getProgramLocale());

    LocalisableString opString = new LocalisableString(
      COMMONINTAKEGENERAL.OUTCOME_PLAN);

    String opCaseMessage = opString
      .getMessage(TransactionInfo.getProgramLocale());

    if (!createIndicator && caseHeaderList.isEmpty()) {
      if (icCaseMessage.equals(caseTypeCode)) {
        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator
            .ERR_FV_INTEGRATED_CASE_MUST_BE_SELECTED());
      } else if (opCaseMessage.equals(caseTypeCode)) {
        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator
            .ERR_FV_OUTCOME_PLAN_MUST_BE_SELECTED());
      }
    } else if (caseHeaderList.size() > 1) {
      if (icCaseMessage.equals(caseTypeCode)) {
        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator
            .ERR_FV_ONLY_ONE_EXISTING_CASE_CAN_BE_SELECTED());
      } else if (opCaseMessage.equals(caseTypeCode)) {
        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator
            .ERR_FV_ONLY_ONE_EXISTING_PLAN_CAN_BE_SELECTED());
      }
    }

    ValidationHelper.failIfErrorsExist();

  }

  /**
   * Dispatches on the admin record's integrated case strategy and passes the localised
   * integrated-case label so that the helpers choose integrated-case messages. A strategy value
   * matching none of the four entries leads to no validation.
   */
  @Override
  public void validateIntegratedCase(ApplicationCaseAdmin applicationCaseAdmin,
    AuthorisationDetails details, List<CaseHeader> caseHeaderList)
    throws InformationalException {

    LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.INTEGRATED_CASE);

    String icCaseMessage = localisableString
      .getMessage(TransactionInfo.getProgramLocale());

    if (INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENT
      .equals(applicationCaseAdmin.getIntegratedCaseStrategy())) {

      // Under the exact-client strategy the create flag only decides whether an empty list is
      // accepted.
      validateUseExistingExactClient(caseHeaderList, details.createNewInd,
        icCaseMessage);

    } else if (INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW
      .equals(applicationCaseAdmin.getIntegratedCaseStrategy())
      || INTEGRATEDCASESTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW
        .equals(applicationCaseAdmin.getIntegratedCaseStrategy())) {

      validateUseAnyOrExactClientExistingOrCreateNew(details.createNewInd,
        caseHeaderList, icCaseMessage);

    } else if (INTEGRATEDCASESTRATEGYEntry.CREATENEW
      .equals(applicationCaseAdmin.getIntegratedCaseStrategy())) {

      validateCreateNew(details.createNewInd, icCaseMessage);

    }

  }

  /**
   * Runs only when details.opStrategyInd is set. The outcome plan selection is checked against
   * createOPNewInd, and then, separately, the integrated case create flag is checked against the
   * integrated case strategy.
   */
  @Override
  public void validateOutcomePlan(ApplicationCaseAdmin applicationCaseAdmin,
    AuthorisationDetails details, List<CaseHeader> caseHeaderList)
    throws InformationalException {

    LocalisableString icLocaleString = new LocalisableString(
      COMMONINTAKEGENERAL.INTEGRATED_CASE);

    LocalisableString opLocaleString = new LocalisableString(
      COMMONINTAKEGENERAL.OUTCOME_PLAN);

    String opMessage = opLocaleString
      .getMessage(TransactionInfo.getProgramLocale());

    // When opStrategyInd is false, nothing here is validated, whatever the selection.
    if (details.opStrategyInd) {

      if (OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENT
        .equals(applicationCaseAdmin.getOutcomePlanStrategy())) {

        validateUseExistingExactClient(caseHeaderList, details.createOPNewInd,
          opMessage);

      } else if (OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW
        .equals(applicationCaseAdmin.getOutcomePlanStrategy())
        || OUTCOMEPLANSTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW
          .equals(applicationCaseAdmin.getOutcomePlanStrategy())) {

        validateUseAnyOrExactClientExistingOrCreateNew(
          details.createOPNewInd, caseHeaderList, opMessage);

      }
      // This is a separate if, not an else-if, so it runs after the outcome plan checks whenever
      // those checks queued no error. The integrated-case label is needed so that
      // validateCreateNew picks the integrated-case message rather than the plan one.
      if (INTEGRATEDCASESTRATEGYEntry.CREATENEW
        .equals(applicationCaseAdmin.getIntegratedCaseStrategy())) {

        validateCreateNew(details.createNewInd,
          icLocaleString.getMessage(TransactionInfo.getProgramLocale()));

      }

    }

  }

  /**
   * Mirrors the ApplicationCaseAdmin overload, but reads the integrated case strategy from the
   * program type.
   */
  @Override
  public void validateIntegratedCase(ProgramType programType,
    AuthorisationDetails details, List<CaseHeader> caseHeaderList)
    throws InformationalException {

    LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.INTEGRATED_CASE);

    String icCaseMessage = localisableString
      .getMessage(TransactionInfo.getProgramLocale());

    if (INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENT
      .equals(programType.getIntegratedCaseStrategy())) {

      validateUseExistingExactClient(caseHeaderList, details.createNewInd,
        icCaseMessage);

    } else if (INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW
      .equals(programType.getIntegratedCaseStrategy())
      || INTEGRATEDCASESTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW
        .equals(programType.getIntegratedCaseStrategy())) {

      validateUseAnyOrExactClientExistingOrCreateNew(details.createNewInd,
        caseHeaderList, icCaseMessage);

    } else if (INTEGRATEDCASESTRATEGYEntry.CREATENEW
      .equals(programType.getIntegratedCaseStrategy())) {

      validateCreateNew(details.createNewInd, icCaseMessage);

    }

  }

  /**
   * Mirrors the ApplicationCaseAdmin overload, but reads both strategies from the program type,
   * gated on details.opStrategyInd.
   */
  @Override
  public void validateOutcomePlan(ProgramType programType,
    AuthorisationDetails details, List<CaseHeader> caseHeaderList)
    throws InformationalException {

    LocalisableString icLocaleString = new LocalisableString(
      COMMONINTAKEGENERAL.INTEGRATED_CASE);

    LocalisableString opLocaleString = new LocalisableString(
      COMMONINTAKEGENERAL.OUTCOME_PLAN);

    String opMessage = opLocaleString
      .getMessage(TransactionInfo.getProgramLocale());

    if (details.opStrategyInd) {

      if (OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENT
        .equals(programType.getOutcomePlanStrategy())) {

        validateUseExistingExactClient(caseHeaderList, details.createOPNewInd,
          opMessage);

      } else if (OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW
        .equals(programType.getOutcomePlanStrategy())
        || OUTCOMEPLANSTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW
          .equals(programType.getOutcomePlanStrategy())) {

        validateUseAnyOrExactClientExistingOrCreateNew(
          details.createOPNewInd, caseHeaderList, opMessage);

      }
      if (INTEGRATEDCASESTRATEGYEntry.CREATENEW
        .equals(programType.getIntegratedCaseStrategy())) {

        validateCreateNew(details.createNewInd,
          icLocaleString.getMessage(TransactionInfo.getProgramLocale()));

      }
    }
  }

  /**
   * Collects the authorisation evidence for the application across all product delivery and
   * outcome plan clients, and keys it by evidence ID and type code. It then verifies the status of
   * the whole list against the application case in one call, before validating each record.
   */
  @Override
  public void validateEvidenceOnProgram(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    ProductDeliveryClients pdClients, List<ConcernRole> outcomePlanClients)
    throws InformationalException, AppException {

    Set<EvidenceRecord> evidenceSet = authorisationEvidence
      .getAuthorisationEvidenceSet(applicationCase,
        intakeProgramApplication,
        getConcernRoles(pdClients, outcomePlanClients));

    EvidenceController evidenceController = EvidenceControllerFactory
      .newInstance();

    // The key carries the application case ID, so verification is done against that case.
    CaseKey caseKey = new CaseKey();

    caseKey.key.caseID = applicationCase.getID();
    EIEvidenceKeyList eiEvidenceKeyList = new EIEvidenceKeyList();

    for (EvidenceRecord evidenceRecord : evidenceSet) {
      EIEvidenceKey eiEvidencekey = new EIEvidenceKey();
      eiEvidencekey.evidenceID = evidenceRecord.getEvidenceID();
      eiEvidencekey.evidenceType = evidenceRecord.getEvidenceType().getCode();
      eiEvidenceKeyList.dtls.add(eiEvidencekey);
    }

    VerificationInterface verificationObj = evidenceVerification
      .getVerificationImpl();
    // Verification runs on the full key list before any per-record validation, so the validations
    // see the updated verification state.
    verificationObj.verifyStatus(caseKey, eiEvidenceKeyList);

    ValidateMode validateMode = new ValidateMode();
    // applyChanges is set to true, so each performValidations call runs in change-applying mode
    // rather than as a dry check.
    validateMode.applyChanges = true;
    for (EIEvidenceKey evidencekey : eiEvidenceKeyList.dtls) {
      evidenceController.performValidations(evidencekey, validateMode);
    }

  }

  /**
   * Builds the union of additional, primary and outcome plan clients. The HashSet drops entries
   * that compare equal, so primary A, additional [A, B] and outcome plan [B, C] give three roles,
   * in no set order. pdClients may be null; outcomePlanClients must be non-null, because
   * HashSet.addAll throws on null.
   */
  List<ConcernRole> getConcernRoles(ProductDeliveryClients pdClients,
    List<ConcernRole> outcomePlanClients) {
    Set<ConcernRole> concernRoles = new HashSet<>();
    if(pdClients!=null && pdClients.getAdditionalClients()!=null) {
    concernRoles.addAll(pdClients.getAdditionalClients());
  }
    if (pdClients!=null && pdClients.getPrimaryClient()!=null) {
      concernRoles.add(pdClients.getPrimaryClient());
    }
    concernRoles.addAll(outcomePlanClients);
    return new ArrayList<>(concernRoles);
  }

}
