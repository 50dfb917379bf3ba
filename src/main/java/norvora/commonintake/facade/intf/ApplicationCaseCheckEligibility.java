package norvora.commonintake.facade.intf;

import norvora.commonintake.entity.struct.AppCaseEligibilityResultKey;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibilityDisplayXML;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibilityProgramDetails;
import norvora.commonintake.facade.struct.ApplicationCaseCheckEligibiltyResultList;
import norvora.commonintake.facade.struct.ApplicationCaseEligibilityStrategyDetails;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade for the eligibility checks on an application case. Its ApplicationCaseKey is the entity
 * struct type, the same one the timer facade uses. ApplicationCasePCR uses the facade struct type
 * of the same name, and the two cannot be swapped at call sites. There are two check operations.
 * checkEligibility takes only the case key and works from the programs configured for the case.
 * checkEligibilityUserChoice takes ApplicationCaseCheckEligibilityProgramDetails, which carries
 * the chosen programs. readEligibilityStrategy tells a caller which of the two applies. Neither
 * check returns anything. Outcomes come back as a list from listEligibilityChecks, and one result
 * is shown through its AppCaseEligibilityResultKey with viewCheckEligibilityDisplayRules.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCaseCheckEligibility {

	/**
	 * Reads the list of eligibility check rule sets associated with the
	 * application case
	 *
	 * @param applicationCaseKey
	 *            - The key object for validating the applicationcase.
	 *
	 * @return
	 * 		   - The result struct for eligibility checks based on the given
	 * 			 application case
	 *
	 * @throws AppException
	 *             - Application Exception that is a generated class exception
	 * @throws InformationalException
	 *             - used to display errors using the configurable rules
	 */
	public ApplicationCaseCheckEligibiltyResultList listEligibilityChecks(
			ApplicationCaseKey applicationCaseKey) throws AppException,
			InformationalException;

	/**
	 * Reads the list of programs specified in the eligibility check configured
	 * for the application case. Perform Check eligibility based on the attached
	 * eligibility strategy.
	 *
	 * @param applicationCaseKey
	 *            - Key which contains a field of application
	 *            case identifier.
	 * @throws AppException
	 *             - Application Exception that is a generated class exception
	 * @throws InformationalException
	 *             - used to display errors using the configurable rules
	 */
	public void checkEligibility(ApplicationCaseKey applicationCaseKey)
			throws AppException, InformationalException;

	/**
	 * Reads the list of programs specified in the eligibility check configured
	 * for the application case.
	 *
	 * @param applicationCaseKey
	 *            - Key which contains a field of application
	 *            case identifier.
	 * @return
	 * 		   - list of program types for which the application case can be offered.
	 * @throws AppException
	 *             - Application Exception that is a generated class exception
	 * @throws InformationalException
	 *             - used to display errors using the configurable rules
	 */
	public ProgramTypeDetailsList listPrograms(
			ApplicationCaseKey applicationCaseKey) throws AppException,
			InformationalException;

	/**
	 * Determines the eligibility strategy for a application case, either system choice or applicant choice
	 * @param applicationCaseKey - Application Case Id
	 * @return Eligibility strategy details
	 * @throws AppException
	 * @throws InformationalException
	 */
	public ApplicationCaseEligibilityStrategyDetails readEligibilityStrategy(
			ApplicationCaseKey applicationCaseKey) throws AppException,
			InformationalException;

	/**
	 * Checks eligibility for the programs chosen by the user.
	 *
	 * @param programDetails
	 * @throws AppException
	 * @throws InformationalException
	 */
	public void checkEligibilityUserChoice(
			ApplicationCaseCheckEligibilityProgramDetails programDetails)
			throws AppException, InformationalException;

	/**
	 * Reads the details of eligibility test for display
	 *
	 * @param appCaseEligibilityResultKey
	 * @return
	 * 		   -eligibility test to be displayed to user
	 * @throws AppException
	 * @throws InformationalException
	 */
	public ApplicationCaseCheckEligibilityDisplayXML viewCheckEligibilityDisplayRules(
			AppCaseEligibilityResultKey appCaseEligibilityResultKey)
			throws AppException, InformationalException;
}
