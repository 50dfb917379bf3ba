package norvora.commonintake.authorisation.facade.intf;

import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialKey;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDisplayDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationEvidenceDetailsList;
import norvora.commonintake.authorisation.facade.struct.AuthorisationExistingCasesList;
import norvora.commonintake.authorisation.facade.struct.Comments;
import norvora.commonintake.authorisation.facade.struct.DenyProgramDetails;
import norvora.commonintake.authorisation.facade.struct.ListClientSelectionResult;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationData;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationDataKey;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationDetailsList;
import norvora.commonintake.authorisation.facade.struct.ProgramDenialDetailsList;
import norvora.commonintake.authorisation.facade.struct.ProgramKey;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalClientsAndRequestMethodList;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalDetails;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalList;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalReadDetails;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.intake.struct.WithdrawalRequestKey;

/**
 * This is the facade contract. Callers obtain it through ProgramAuthorisationFactory.newInstance,
 * which returns a registered instance before creating one.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface ProgramAuthorisation {

  public void authorise(AuthorisationDetails details) throws AppException,
    InformationalException;

  public AuthorisationEvidenceDetailsList listAuthorisationEvidence(
    ProgramAuthorisationDataKey key) throws AppException,
      InformationalException;

  /**
   * Takes both the application case key and the program application key. ApplicationAuthorisation
   * has a method with the same name that takes only the case key.
   */
  public AuthorisationExistingCasesList listClientsExistingCases(
    ApplicationCaseKey applicationCaseKey,
    IntakeProgramApplicationKey programKey) throws AppException,
      InformationalException;

  /**
   * Comments are read by ProgramAuthorisationDataKey here, but by ProgramDenialKey in
   * readProgramDenialComments.
   */
  public Comments readAuthorisationComments(ProgramAuthorisationDataKey key)
    throws AppException, InformationalException;

  public ProgramAuthorisationDetailsList listAuthorisations(ProgramKey key)
    throws AppException, InformationalException;

  public ProgramAuthorisationData listAuthorisationDetails(
    ProgramAuthorisationDataKey key) throws AppException,
      InformationalException;

  /**
   * Creates a denial from a facade struct. Later edits go through modifyProgramDenial, which takes
   * the entity details.
   */
  public void denyProgram(DenyProgramDetails details) throws AppException,
    InformationalException;

  /**
   * Read and modify use the entity structs ProgramDenialKey and ProgramDenialDtls rather than
   * facade structs, so changing those entity structs changes this contract.
   */
  public ProgramDenialDtls readProgramDenialDetails(ProgramDenialKey key)
    throws AppException, InformationalException;

  public void modifyProgramDenial(ProgramDenialDtls details)
    throws AppException, InformationalException;

  public ProgramDenialDetailsList listProgramDenials(
    IntakeProgramApplicationKey key) throws AppException,
      InformationalException;

  public Comments readProgramDenialComments(ProgramDenialKey key)
    throws AppException, InformationalException;

  /**
   * Withdraws the program.
   *
   * @param withdrawalDetails withdrawal details
   * @throws AppException
   * @throws InformationalException
   */
  public void withdrawProgram(ProgramWithdrawalDetails withdrawalDetails)
    throws AppException, InformationalException;

  /**
   * Lists program withdrawals
   *
   * @param programKey program application key
   * @return List of program withdrawals
   * @throws AppException
   * @throws InformationalException
   */
  public ProgramWithdrawalList listProgramWithdrawals(
    IntakeProgramApplicationKey programKey) throws AppException,
      InformationalException;

  /***
   * Reads program withdrawal detail
   *
   * @param withdrawalKey WithdrawalKey
   * @return program withdrawal details
   * @throws AppException
   * @throws InformationalException
   */
  public ProgramWithdrawalReadDetails readWithdrawalDetails(
    WithdrawalRequestKey withdrawalKey) throws AppException,
      InformationalException;

  /**
   * Reads clients that are requesting for withdrawal and online request method
   *
   * @param programKey program application key
   * @return program withdrawal clients and request method
   * @throws AppException
   * @throws InformationalException
   */
  public ProgramWithdrawalClientsAndRequestMethodList readWithdrawalProgramClientsAndRequestMethod(
    IntakeProgramApplicationKey programKey) throws AppException,
      InformationalException;

  /***
   * depending on the program specific type modifies the program withdrawal.
   *
   * @param programWithdrawalDetails withdrawal details
   * @throws InformationalException AppException
   */
  public void modifyProgramWithdrawal(
    ProgramWithdrawalDetails programWithdrawalDetails) throws AppException,
      InformationalException;

  /**
   * Modifies the online withdrawal.
   *
   * @param onlineWithdrawalDetails
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyProgramOnlineWithdrawal(
    ProgramWithdrawalDetails onlineWithdrawalDetails) throws AppException,
      InformationalException;

  /**
   * This ApplicationCaseKey is the norvora.commonintake.facade.struct type, not the entity struct
   * imported above. The two are different classes and cannot be swapped.
   */
  public AuthorisationDisplayDetails getAuthorisationDisplayDetails(
    norvora.commonintake.facade.struct.ApplicationCaseKey iApplicationCaseKey,
    ProgramKey programKey)
    throws AppException, InformationalException;

  /**
   * Uses the imported entity ApplicationCaseKey, unlike getAuthorisationDisplayDetails.
   */
  public ListClientSelectionResult listClientsForSelection(
    ApplicationCaseKey caseKey) throws AppException, InformationalException;

}
