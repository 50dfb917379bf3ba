// Stands in for the platform's WithdrawalRequestDAOImpl: withdrawal requests over the WithdrawalRequest table.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Singleton;

import java.util.List;

import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.struct.WithdrawalRequestDtls;
import norvora.workspaceservices.intake.struct.WithdrawalRequestKey;

@Singleton
class WithdrawalRequestDAOImpl extends StandardDAOImpl<WithdrawalRequest, WithdrawalRequestDtls>
  implements WithdrawalRequestDAO {

  private static final TableAdapter<WithdrawalRequestDtls> adapter = new TableAdapter<>(
    WithdrawalRequestDtls.class, "WithdrawalRequest", WithdrawalRequestKey.class);

  WithdrawalRequestDAOImpl() {
    super(adapter, WithdrawalRequest.class);
  }

  @Override
  public List<WithdrawalRequest> searchByIntakeProgramApplication(
    final IntakeProgramApplication intakeProgramApplication) {
    final WithdrawalRequestDtls key = new WithdrawalRequestDtls();
    key.intakeProgramApplicationID = intakeProgramApplication.getID();
    return newList(adapter.search("intakeProgramApplicationID = :intakeProgramApplicationID", key));
  }
}
