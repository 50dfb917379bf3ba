package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.struct.WithdrawalResult;
import norvora.commonintake.authorisation.struct.WithdrawalWorkflowRequest;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.message.impl.APPLICATIONCASEExceptionCreator;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.WithdrawalRequest;
import norvora.workspaceservices.intake.impl.WithdrawalRequestDAO;

import java.util.List;

/**
 * <p>
 * This class contains the implementation of the root workflow process for the common intake withdrawal process.
 */
public class WithdrawalWorkflow extends
  norvora.commonintake.authorisation.base.WithdrawalWorkflow {
    /**
     * Data access object used to manage intake program applications.
     */

    @Inject
    private IntakeProgramApplicationDAO intakeProgramApplicationDAO;


    /**
     * Data access object used to manage application cases.
     */
    @Inject
    private ApplicationCaseDAO applicationCaseDAO;

    /**
     * Data access object used to manage users.
     */

    @Inject
    private UserDAO userDAO;

    /**
     * Data access object used to manage withdrawal requests.
     */

    @Inject
    private WithdrawalRequestDAO withdrawalRequestDAO;

    /**
     * This constructor uses the Guice injector to perform member injection
     * for this class, as well as its subclasses.
     */
    protected WithdrawalWorkflow() {

        // The @Inject fields stay null until this call populates them for this class and any
        // subclass.
        GuiceWrapper.getInjector().injectMembers(this);

    }

    /**
     * Method to create data for a withdrawal request.
     *
     * @param   withdrawalWorkflowRequest  The Business Object parameter.
     * @return  the withdrawal result data.
     *
     * @throws AppException App Exception
     * @throws InformationalException Informational Exception
     */
    @Override
    public WithdrawalResult withdraw(
      final WithdrawalWorkflowRequest withdrawalWorkflowRequest)
      throws AppException, InformationalException {

      final IntakeProgramApplication intakeProgramApplication =
        this.intakeProgramApplicationDAO
          .get(withdrawalWorkflowRequest.intakeProgramApplicationID);

      // Validation runs before any record is created. An invalid date throws, so no withdrawal
      // request is inserted.
      validateWithdrawalDate(withdrawalWorkflowRequest,
        intakeProgramApplication);

      // The withdrawing user is always the transaction's program user, not a value from the
      // request.
      final User intakeUser =
        this.userDAO.get(TransactionInfo.getProgramUser());

      final WithdrawalRequest withdrawalRequest =
        this.withdrawalRequestDAO.newInstance();

      withdrawalRequest.setIntakeProgramApplication(intakeProgramApplication);

      // The name is split on single spaces: the first token is the first name and the last is
      // the surname. For example, "Ann Marie Lee" gives first name "Ann" and surname "Lee", and
      // "Marie" is dropped. An empty or null name sets neither field.
      if(!StringHelper.isEmpty(withdrawalWorkflowRequest.clientFullName)) {

      final String[] clientName = withdrawalWorkflowRequest.clientFullName.split(" ");
      withdrawalRequest.setFirstName(String.valueOf(clientName[0]));
      // a single-word name has no surname part
      if (clientName.length > 1) {
        withdrawalRequest.setSurname(String.valueOf(clientName[clientName.length - 1]));
      }

      }
      
      withdrawalRequest
        .setSubmittedDateTime(withdrawalWorkflowRequest.withdrawalDate.getDateTime());

      withdrawalRequest.setWithdrawnBy(intakeUser);

      withdrawalRequest
        .setRequestReason(WithdrawalRequestReasonEntry.get(withdrawalWorkflowRequest.withdrawalReasonCode));
      withdrawalRequest
        .setRequestMethod(IntakeApplicationMethodEntry.get(withdrawalWorkflowRequest.withdrawalRequestMethod));

      // The request is inserted before its ID and lifecycle state are read for the result.
      withdrawalRequest.insert();

      final WithdrawalResult withdrawalResult = new WithdrawalResult();

      withdrawalResult.withdrawalRequestID = withdrawalRequest.getID();
      withdrawalResult.withdrawalRequestStatus =
        withdrawalRequest.getLifecycleState()
          .getCode();
      return withdrawalResult;
    }

    /**
     * Validate withdrawal date details.
     *
     * @param details Withdrawal validate details
     * @param intakeProgramApplication the application being withdrawn
     * @throws InformationalException information informational exception
     */
    protected void validateWithdrawalDate(
      final WithdrawalWorkflowRequest details,
      final IntakeProgramApplication intakeProgramApplication)
      throws InformationalException {

      final ApplicationCase applicationCase =
        getApplicationCase(intakeProgramApplication);

      // The comparisons are strict, so a withdrawal dated on the application date or on today
      // passes. Both checks run before failing so that both errors are reported together.
      if (applicationCase != null
        && details.withdrawalDate.before(applicationCase.getApplicationDate())) {
        ValidationHelper.addValidationError(APPLICATIONCASEExceptionCreator
          .ERR_FV_DATE_MUST_NOT_BE_BEFORE_APPLICATION_DATE(applicationCase
            .getApplicationDate()));
      }

      if (details.withdrawalDate.after(Date.getCurrentDate())) {
        ValidationHelper.addValidationError(
          APPLICATIONCASEExceptionCreator.ERR_FV_DATE_MUST_NOT_BE_IN_THE_FUTURE());
      }

      // Throws when any validation error has been recorded, which stops withdraw before the
      // request is created.
      ValidationHelper.failIfErrorsExist();

    }

    /**
     * Uses the first associated case in list order and returns null when the application has no
     * associated cases.
     */
    private ApplicationCase getApplicationCase(
      final IntakeProgramApplication intakeProgramApplication) {

      final List<Long> cases = intakeProgramApplication.listAssociatedCases();

      return (!cases.isEmpty()) ? this.applicationCaseDAO.get(cases.get(0))
        : null;

    }

}
