// Stands in for the platform's IEGScriptIdentifier: names a version of an intake script by its ID, type and version.
package norvora.ieg.definition.impl;

public final class IEGScriptIdentifier {

  private final String scriptID;

  private final String type;

  private final String version;

  public IEGScriptIdentifier(final String scriptID, final String type, final String version) {
    this.scriptID = scriptID;
    this.type = type;
    this.version = version;
  }

  public String getScriptID() {
    return scriptID;
  }

  public String getType() {
    return type;
  }

  public String getVersion() {
    return version;
  }
}
