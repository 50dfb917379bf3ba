// Stands in for the platform's IEGScriptInfoFactory: hands out the IEGScriptInfo that searches the rows of table IEGScriptInfo.
package norvora.ieg.entity.fact;

import norvora.ieg.entity.intf.IEGScriptInfo;
import norvora.ieg.entity.struct.IEGScriptInfoDtls;
import norvora.ieg.entity.struct.IEGScriptInfoDtlsList;
import norvora.ieg.entity.struct.SearchByScriptIDAndStatusKey;
import norvora.workspaceservices.intake.impl.TableAdapter;

public final class IEGScriptInfoFactory implements IEGScriptInfo {

  private IEGScriptInfoFactory() {
  }

  public static IEGScriptInfo newInstance() {
    return new IEGScriptInfoFactory();
  }

  /** The versions of the script in the status, in the order they were stored. */
  @Override
  public IEGScriptInfoDtlsList searchByScriptIDAndStatus(final SearchByScriptIDAndStatusKey key) {
    final IEGScriptInfoDtlsList list = new IEGScriptInfoDtlsList();
    for (final IEGScriptInfoDtls row : new TableAdapter<>(IEGScriptInfoDtls.class,
      "IEGScriptInfo", null).search("scriptID = :scriptID AND status = :status", key)) {
      list.dtls.add(row);
    }
    return list;
  }
}
