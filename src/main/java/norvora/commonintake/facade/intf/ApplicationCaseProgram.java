package norvora.commonintake.facade.intf;

import norvora.commonintake.entity.struct.ProgramReopenInfoKey;
import norvora.commonintake.facade.struct.ModifyProgramReopenDetails;
import norvora.commonintake.facade.struct.ProgramReopenDetails;
import norvora.commonintake.facade.struct.ProgramReopenDetailsList;
import norvora.commonintake.facade.struct.ProgramReopenKey;
import norvora.screening.facade.struct.CodeTableCodeDescriptionDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 * This type declares no AccessLevel of its own, unlike most of its sibling facades, so the
 * package-level annotation in package-info is the only one covering it. Most operations are keyed
 * on IntakeProgramApplicationKey. readReopenDetailsForModify instead takes the entity struct
 * ProgramReopenInfoKey, while reopen takes the facade struct ProgramReopenKey. getAllReopenReasons
 * takes no key at all. getReopenStatusTransitionReasons narrows the reasons by the given program
 * application.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCaseProgram {

  /**
   * Returns details of the program reopening for the program
   *
   * @param intakeProgramApplicationKey
   * @return the program reopening information
   */
  public ProgramReopenDetailsList listProgramReopenings(
    IntakeProgramApplicationKey intakeProgramApplicationKey)
    throws AppException, InformationalException;

  /**
   * To reopen the program for the intakeProgramApplication
   *
   * @param programReopenKey
   * @throws AppException
   * @throws InformationalException
   */
  public void reopen(ProgramReopenKey programReopenKey)
    throws AppException, InformationalException;


  /**
   * Retrieves the list of all reopen status transition reasons
   *
   * @param intakeProgramApplicationKey
   *          - used to retrieve the correct reasons based on the E2E process
   * @return the list of reopen status transition reasons.
   */
  public CodeTableCodeDescriptionDetailsList getReopenStatusTransitionReasons(
    IntakeProgramApplicationKey intakeProgramApplicationKey)
    throws AppException, InformationalException;


  /**
   * Retrieves the reopen details based on the provided key
   *
   * @param programReopenInfoKey
   *          - used to fetch reopen details
   * @return the reopen details.
   */
  public ProgramReopenDetails readReopenDetailsForModify(
    ProgramReopenInfoKey programReopenInfoKey)
    throws AppException, InformationalException;


  /**
   * Modify the reopen details.
   *
   * @param modifyProgramReopenDetails
   *          - contains the details to be modified
   */
  public void modifyReopenDetails(
    ModifyProgramReopenDetails modifyProgramReopenDetails)
    throws AppException, InformationalException;

  /**
   * Retrieves the list of all reopen reasons
   *
   * @return the list of all reopen reasons
   * @throws AppException
   * @throws InformationalException
   *
   */
  public CodeTableCodeDescriptionDetailsList getAllReopenReasons()
    throws AppException, InformationalException;

}
