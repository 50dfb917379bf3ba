// Stands in for the platform's ProductDeliveryApprovalFactory: applies an approval of table CaseApproval to its product delivery, whose status becomes approved.
package norvora.core.fact;

import norvora.codetable.CASESTATUS;
import norvora.core.intf.ProductDeliveryApproval;
import norvora.core.struct.CaseApprovalDtls;
import norvora.core.struct.ProductDeliveryApprovalKey;
import norvora.core.struct.UpdateCaseStatusReasonEndKey1;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public final class ProductDeliveryApprovalFactory {

  /** The approval of the key's caseApprovalID, which must be for the key's case. */
  private static final DataAccess readApproval$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseApprovalDtls.class, ProductDeliveryApprovalKey.class,
      DataAccess.kNoArg2Class, "read", "CaseApproval", "readByCase", false, null, false));

  private ProductDeliveryApprovalFactory() {
  }

  public static ProductDeliveryApproval newInstance() {
    return new ProductDeliveryApproval() {

      @Override
      public void approve(final ProductDeliveryApprovalKey key)
        throws AppException, InformationalException {
        final CaseApprovalDtls approval =
          (CaseApprovalDtls) readApproval$da.execute(null, key, false);
        final UpdateCaseStatusReasonEndKey1 approved = new UpdateCaseStatusReasonEndKey1();
        approved.caseID = approval.caseID;
        approved.statusCode = CASESTATUS.APPROVED;
        approved.userName = approval.userName;
        CloseCaseFactory.newInstance().updateCaseStatus1(approved);
      }
    };
  }
}
