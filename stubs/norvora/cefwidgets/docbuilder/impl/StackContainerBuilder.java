// Stands in for the platform's StackContainerBuilder: builds a stack-container element, in a document of its own, of the panels that a module stacks in it.
package norvora.cefwidgets.docbuilder.impl;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import norvora.util.exception.AppRuntimeException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StackContainerBuilder {

  private final Element root;

  private StackContainerBuilder(final String style) {
    try {
      root = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        .createElement("stack-container");
    } catch (final ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
    root.setAttribute("style", style);
  }

  /** An empty container drawn in the style. */
  public static StackContainerBuilder createContainer(final String style) {
    return new StackContainerBuilder(style);
  }

  /** Stacks a copy of the panel, as ContentPanelBuilder adds one. */
  public void addWidgetItem(final ContentPanelBuilder item, final String rendererType,
    final String renderer, final String... cssClasses) {
    ContentPanelBuilder.addItem(root, item.getWidgetRootNode(), rendererType, renderer,
      cssClasses);
  }

  public Node getWidgetRootNode() {
    return root;
  }
}
