// Stands in for the platform's CaseTaskLinkFactory: hands out the case task link entity, which reads the links of cases to their resolution tasks from the CaseTaskLink table.
package norvora.workspaceservices.intake.fact;

import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.impl.TableAdapter;
import norvora.workspaceservices.intake.intf.CaseTaskLink;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtls;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtlsList;
import norvora.workspaceservices.intake.struct.ReadByCaseIDKey;

public final class CaseTaskLinkFactory {

  private static final TableAdapter<CaseTaskLinkDtls> table =
    new TableAdapter<>(CaseTaskLinkDtls.class, "CaseTaskLink", null);

  private CaseTaskLinkFactory() {
  }

  public static CaseTaskLink newInstance() {
    return new CaseTaskLink() {

      @Override
      public CaseTaskLinkDtls readByCaseID(final ReadByCaseIDKey key) {
        final CaseTaskLinkDtls[] rows = table.search("caseID = :caseID", key);
        if (rows.length == 0) {
          throw new RecordNotFoundException("CaseTaskLink");
        }
        return rows[0];
      }

      @Override
      public CaseTaskLinkDtls readByCaseID(final NotFoundIndicator nfIndicator,
        final ReadByCaseIDKey key) {
        final CaseTaskLinkDtls[] rows = table.search("caseID = :caseID", key);
        nfIndicator.setNotFound(rows.length == 0);
        return rows.length == 0 ? null : rows[0];
      }

      @Override
      public CaseTaskLinkDtlsList readAllByCaseID(final ReadByCaseIDKey key) {
        final CaseTaskLinkDtlsList list = new CaseTaskLinkDtlsList();
        for (final CaseTaskLinkDtls row : table.search("caseID = :caseID", key)) {
          list.dtls.add(row);
        }
        return list;
      }
    };
  }
}
