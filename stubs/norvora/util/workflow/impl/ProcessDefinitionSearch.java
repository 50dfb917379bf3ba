// Stands in for the platform's ProcessDefinitionSearch: searches the released workflow processes (table ProcessDefinition) by name and category.
package norvora.util.workflow.impl;

import java.util.LinkedHashSet;
import java.util.Set;

import norvora.codetable.impl.PROCESSCATEGORYEntry;
import norvora.util.type.Date;
import norvora.util.workflow.struct.ProcessDefinitionDtls;
import norvora.util.workflow.struct.ProcessSummaryDetails;
import norvora.util.workflow.struct.ProcessSummaryDetailsList;
import norvora.workspaceservices.intake.impl.TableAdapter;

public final class ProcessDefinitionSearch {

  private ProcessDefinitionSearch() {
  }

  /**
   * Each process once, by name, in the order first released.
   *
   * @param processName the name, or empty for any.
   * @param category the category's code or description, or empty for any.
   * @param description not used: the stored definitions hold no description.
   * @param releasedAfter not used: the stored definitions hold no release date.
   */
  public static ProcessSummaryDetailsList searchProcesses(final String processName,
    final String category, final String description, final Date releasedAfter) {
    final Set<String> names = new LinkedHashSet<>();
    for (final ProcessDefinitionDtls row : new TableAdapter<>(ProcessDefinitionDtls.class,
      "ProcessDefinition", null).search("processName IS NOT NULL", new ProcessDefinitionDtls())) {
      if ((processName.isEmpty() || processName.equals(row.processName))
        && (category.isEmpty() || category.equals(row.category)
          || category.equals(PROCESSCATEGORYEntry.get(row.category).toString()))) {
        names.add(row.processName);
      }
    }
    final ProcessSummaryDetailsList list = new ProcessSummaryDetailsList();
    for (final String name : names) {
      final ProcessSummaryDetails details = new ProcessSummaryDetails();
      details.processName = name;
      list.dtls.add(details);
    }
    return list;
  }
}
