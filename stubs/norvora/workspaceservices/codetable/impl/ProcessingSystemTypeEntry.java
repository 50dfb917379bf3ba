// Stands in for the platform's ProcessingSystemTypeEntry: the entries of code table ProcessingSystemType.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class ProcessingSystemTypeEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ProcessingSystemType";

  public static final ProcessingSystemTypeEntry NORVORA = new ProcessingSystemTypeEntry("PST1");

  private ProcessingSystemTypeEntry(final String code) {
    super(TABLENAME, code);
  }

  public static ProcessingSystemTypeEntry get(final String code) {
    return get(ProcessingSystemTypeEntry.class, code);
  }
}
