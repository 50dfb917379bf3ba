// Stands in for the platform's WithdrawalRequestDAO: makes withdrawal requests and finds them by ID and program application.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(WithdrawalRequestDAOImpl.class)
public interface WithdrawalRequestDAO extends StandardDAO<WithdrawalRequest> {

  List<WithdrawalRequest> searchByIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication);
}
