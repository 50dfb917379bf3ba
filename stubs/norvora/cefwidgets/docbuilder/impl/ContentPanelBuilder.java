// Stands in for the platform's ContentPanelBuilder: builds a content-panel element, in a document of its own, of the texts and widgets that a module adds; its text is the panel's XML.
package norvora.cefwidgets.docbuilder.impl;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import norvora.util.exception.AppRuntimeException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ContentPanelBuilder {

  private final Element root;

  private ContentPanelBuilder(final String style) {
    try {
      root = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        .createElement("content-panel");
    } catch (final ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
    root.setAttribute("style", style);
  }

  /** An empty panel drawn in the style. */
  public static ContentPanelBuilder createPanel(final String style) {
    return new ContentPanelBuilder(style);
  }

  /** Adds a text drawn in the style. */
  public void addStringItem(final String value, final String style) {
    final Element item = root.getOwnerDocument().createElement("string");
    item.setAttribute("style", style);
    item.setTextContent(value);
    root.appendChild(item);
  }

  /**
   * Adds a copy of the panel, drawn by the renderer of the kind (such as "style"), with the CSS
   * classes given.
   */
  public void addWidgetItem(final ContentPanelBuilder item, final String rendererType,
    final String renderer, final String... cssClasses) {
    addItem(root, item.getWidgetRootNode(), rendererType, renderer, cssClasses);
  }

  /** Adds a copy of the container, as a panel is added. */
  public void addWidgetItem(final StackContainerBuilder item, final String rendererType,
    final String renderer, final String... cssClasses) {
    addItem(root, item.getWidgetRootNode(), rendererType, renderer, cssClasses);
  }

  /** Adds to the parent an item element holding a copy of the node. */
  static void addItem(final Element parent, final Node node, final String rendererType,
    final String renderer, final String... cssClasses) {
    final Element item = parent.getOwnerDocument().createElement("item");
    item.setAttribute(rendererType, renderer);
    if (cssClasses.length > 0) {
      item.setAttribute("class", String.join(" ", cssClasses));
    }
    item.appendChild(parent.getOwnerDocument().importNode(node, true));
    parent.appendChild(item);
  }

  public Node getWidgetRootNode() {
    return root;
  }

  /** The panel as XML text, without a declaration. */
  @Override
  public String toString() {
    try {
      final Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      final StringWriter text = new StringWriter();
      transformer.transform(new DOMSource(root), new StreamResult(text));
      return text.toString();
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }
}
