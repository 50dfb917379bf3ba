// Stands in for the platform's RendererConfig: the renderer that the client is to draw a widget with, by kind and name.
package norvora.cefwidgets.utilities.impl;

public class RendererConfig {

  /** How the renderer is named. */
  public enum RendererConfigType {
    STYLE
  }

  private final RendererConfigType type;

  private final String name;

  public RendererConfig(final RendererConfigType type, final String name) {
    this.type = type;
    this.name = name;
  }

  public RendererConfigType getType() {
    return type;
  }

  public String getName() {
    return name;
  }
}
