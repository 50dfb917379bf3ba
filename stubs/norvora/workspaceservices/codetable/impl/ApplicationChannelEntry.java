// Stands in for the platform's ApplicationChannelEntry: the entries of code table ApplicationChannel.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class ApplicationChannelEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ApplicationChannel";

  public static final ApplicationChannelEntry ONLINE = new ApplicationChannelEntry("ACH1");

  public static final ApplicationChannelEntry INTERNAL = new ApplicationChannelEntry("ACH2");

  private ApplicationChannelEntry(final String code) {
    super(TABLENAME, code);
  }

  public static ApplicationChannelEntry get(final String code) {
    return get(ApplicationChannelEntry.class, code);
  }
}
