// Stands in for the platform's BorderLayoutBuilder: builds a border-layout element whose regions hold the widgets that a module adds.
package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class BorderLayoutBuilder {

  /** The regions of the layout. */
  public enum Constraint {
    Center
  }

  private final Element root;

  private BorderLayoutBuilder(final Document document) {
    root = document.createElement("border-layout");
  }

  public static BorderLayoutBuilder newInstance(final Document document) {
    return new BorderLayoutBuilder(document);
  }

  /** Adds the region and returns its element, for the caller to fill. */
  public Node addComponent(final Constraint constraint) {
    final Element region = root.getOwnerDocument().createElement("region");
    region.setAttribute("constraint", constraint.name().toLowerCase());
    root.appendChild(region);
    return region;
  }

  /** A data element drawn in the style, not yet placed in the layout. */
  public Node createDataElementAsStyle(final String style) {
    final Element data = root.getOwnerDocument().createElement("data");
    data.setAttribute("style", style);
    return data;
  }

  public Node getWidgetRootNode() {
    return root;
  }
}
