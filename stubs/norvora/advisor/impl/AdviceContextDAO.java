// Stands in for the platform's AdviceContextDAO: finds the advice contexts stored for page parameters and a page (table AdviceContext).
package norvora.advisor.impl;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import norvora.advisor.entity.struct.AdviceContextDtls;
import norvora.workspaceservices.intake.impl.TableAdapter;

@Singleton
public class AdviceContextDAO {

  private static final TableAdapter<AdviceContextDtls> kTable =
    new TableAdapter<>(AdviceContextDtls.class, "AdviceContext", null);

  /** The contexts of the page with the parameters, in the order they were stored. */
  public List<AdviceContext> list(final String parameters, final String pageName) {
    final AdviceContextDtls key = new AdviceContextDtls();
    key.parameters = parameters;
    key.pageName = pageName;
    final List<AdviceContext> contexts = new ArrayList<>();
    for (final AdviceContextDtls row
      : kTable.search("parameters = :parameters AND pageName = :pageName", key)) {
      contexts.add(new AdviceContext(row));
    }
    return contexts;
  }
}
