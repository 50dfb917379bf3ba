// Stands in for the platform's WithdrawalRequest: a client's request to withdraw a program application, over its WithdrawalRequest row.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestStatusEntry;

@ImplementedBy(WithdrawalRequestImpl.class)
public interface WithdrawalRequest extends StandardEntity, Insertable, OptimisticLockModifiable,
  Lifecycle<WithdrawalRequestStatusEntry> {

  IntakeProgramApplication getIntakeProgramApplication();

  void setIntakeProgramApplication(IntakeProgramApplication intakeProgramApplication);

  String getFirstName();

  void setFirstName(String firstName);

  String getSurname();

  void setSurname(String surname);

  DateTime getSubmittedDateTime();

  void setSubmittedDateTime(DateTime submittedDateTime);

  /** The user who recorded the request, null when none did. */
  User getWithdrawnBy();

  void setWithdrawnBy(User user);

  WithdrawalRequestReasonEntry getWithdrawalRequestReason();

  void setRequestReason(WithdrawalRequestReasonEntry reason);

  String getOtherWithdrawalRequestReason();

  void setOtherWithdrawalRequestReason(String reason);

  IntakeApplicationMethodEntry getRequestMethod();

  void setRequestMethod(IntakeApplicationMethodEntry method);

  String getComments();

  void setComments(String comments);

  /** Approves the pending request and withdraws its program application. */
  void approve(int versionNo) throws AppException, InformationalException;
}
