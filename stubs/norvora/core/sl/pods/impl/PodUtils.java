// Stands in for the platform's PodUtils: makes the text, link and typed cell elements of a pod's lists in the page's document.
package norvora.core.sl.pods.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PodUtils {

  private final Document document;

  private final String textResource;

  /** Texts are keys of the text resource named. */
  public PodUtils(final Document document, final String textResource) {
    this.document = document;
    this.textResource = textResource;
  }

  /** A text given by its key. */
  public Node createColumn(final String textKey) {
    final Element text = document.createElement("text");
    text.setAttribute("text-resource", textResource);
    text.setAttribute("key", textKey);
    return text;
  }

  /** A link with the text, to the page with one parameter. */
  public Node createLink(final String text, final String page, final String parameterName,
    final String parameterValue) {
    final Element link = document.createElement("link");
    link.setAttribute("page", page + "?" + parameterName + "=" + parameterValue);
    link.appendChild(document.createTextNode(text));
    return link;
  }

  /** A value of the domain (such as SVR_DATE), for the client to format. */
  public Node createCell(final String domain, final String value) {
    final Element cell = document.createElement("cell");
    cell.setAttribute("domain", domain);
    cell.appendChild(document.createTextNode(value));
    return cell;
  }
}
