// Stands in for the platform's CaseAttachmentLinkFactory: the CaseAttachmentLink entity, whose rows are kept in table CaseAttachmentLink.
package norvora.core.fact;

import norvora.core.intf.CaseAttachmentLink;
import norvora.core.struct.CaseAttachmentLinkDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;

public final class CaseAttachmentLinkFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseAttachmentLinkDtls.class, DataAccess.kNoArg2Class, "insert",
    "CaseAttachmentLink", "insert", false, null, false, false));

  private CaseAttachmentLinkFactory() {
  }

  public static CaseAttachmentLink newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseAttachmentLink {

    @Override
    public void insert(final CaseAttachmentLinkDtls details) throws AppException {
      insert$da.execute(null, details);
    }
  }
}
