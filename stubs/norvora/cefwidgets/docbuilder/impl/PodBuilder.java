// Stands in for the platform's PodBuilder: builds a pod element (type, title, text resource, title link, content) in the page's document.
package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.utilities.impl.RendererConfig;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class PodBuilder {

  private final Element root;

  private PodBuilder(final Document document, final String podType) {
    root = document.createElement("pod");
    root.setAttribute("type", podType);
  }

  /** A pod of the type, a code of table PODTYPE. */
  public static PodBuilder newPod(final Document document, final String podType) {
    return new PodBuilder(document, podType);
  }

  /** The title, a key of the pod's text resource. */
  public void setTitle(final String titleKey) {
    root.setAttribute("title", titleKey);
  }

  public void setTextResource(final String textResource) {
    root.setAttribute("text-resource", textResource);
  }

  /** The link that the pod's title leads to. */
  public void addHomePageLink(final String titleKey, final String page) {
    final Element link = root.getOwnerDocument().createElement("title-link");
    link.setAttribute("title", titleKey);
    link.setAttribute("page", page);
    root.appendChild(link);
  }

  /** The pod's content, drawn by the renderer named. */
  public void addContent(final Node content, final RendererConfig rendererConfig) {
    final Element element = root.getOwnerDocument().createElement("content");
    element.setAttribute(rendererConfig.getType().name().toLowerCase(), rendererConfig.getName());
    element.appendChild(content);
    root.appendChild(element);
  }

  public Node getWidgetRootNode() {
    return root;
  }
}
