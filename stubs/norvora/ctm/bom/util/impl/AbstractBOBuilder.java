// Stands in for the platform's AbstractBOBuilder: one part of a business object, written into a BusinessObjectPart element of the transport document with its relative parts (stored before it) and child parts (stored after it), and upserted from one.
package norvora.ctm.bom.util.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractBOBuilder {

  /** The name of the part, such as its entity's. */
  public abstract String getName();

  /** The parts that this one refers to, which are stored before it; none unless overridden. */
  public List<AbstractBOBuilder> getRelativeBOs() {
    return new ArrayList<>();
  }

  /** The parts that belong to this one, which are stored after it; none unless overridden. */
  public List<AbstractBOBuilder> getChildBOs() {
    return new ArrayList<>();
  }

  /** Adds the stored data of this part to its element. */
  protected abstract void writeData(Element element);

  /** Stores the data of the element, as a new record or over the stored one with its key. */
  protected abstract void upsertData(Element element);

  /** The part's element, naming its builder class: its relative parts, data and child parts. */
  Element toElement(final Document document, final String role) {
    final Element element = document.createElement("BusinessObjectPart");
    element.setAttribute("name", getName());
    element.setAttribute("role", role);
    element.setAttribute("builder", getClass().getName());
    for (final AbstractBOBuilder relative : getRelativeBOs()) {
      element.appendChild(relative.toElement(document, "relative"));
    }
    writeData(element);
    for (final AbstractBOBuilder child : getChildBOs()) {
      element.appendChild(child.toElement(document, "child"));
    }
    return element;
  }

  /**
   * Stores the part of the element and its relative and child parts, each by a builder of the
   * class that its element names, made by the injector.
   */
  static void upsert(final Element element) {
    upsertParts(element, "relative");
    try {
      GuiceWrapper.getInjector().getInstance(Class.forName(element.getAttribute("builder"))
        .asSubclass(AbstractBOBuilder.class)).upsertData(element);
    } catch (final ClassNotFoundException e) {
      throw new AppRuntimeException(e);
    }
    upsertParts(element, "child");
  }

  private static void upsertParts(final Element element, final String role) {
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
      if ("BusinessObjectPart".equals(node.getNodeName())
        && role.equals(((Element) node).getAttribute("role"))) {
        upsert((Element) node);
      }
    }
  }
}
