// Stands in for the platform's MaintainCaseClosureFactory: closes a case on its closure date through the CloseCase stand-in.
package norvora.core.fact;

import norvora.codetable.CASESTATUS;
import norvora.core.intf.CloseCase;
import norvora.core.intf.MaintainCaseClosure;
import norvora.core.struct.ClosureDtls;
import norvora.core.struct.UpdateCaseStatusReasonEndKey1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public final class MaintainCaseClosureFactory {

  private MaintainCaseClosureFactory() {
  }

  public static MaintainCaseClosure newInstance() {
    return new MaintainCaseClosure() {

      @Override
      public void closeCase(final ClosureDtls details)
        throws AppException, InformationalException {
        final UpdateCaseStatusReasonEndKey1 closed = new UpdateCaseStatusReasonEndKey1();
        closed.assign(details);
        closed.statusCode = CASESTATUS.CLOSED;
        closed.endDate = details.closureDate;
        final CloseCase closeCaseObj = CloseCaseFactory.newInstance();
        closeCaseObj.updateCaseStatus1(closed);
        closeCaseObj.createTickets(details);
      }
    };
  }
}
