// Stands in for the platform's PodListBuilder: builds a list element of numbered columns (width, title) and rows of entries.
package norvora.cefwidgets.docbuilder.impl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class PodListBuilder {

  private final Document document;

  private final Element root;

  private final Element[] columns;

  private final List<Element> rows = new ArrayList<>();

  private PodListBuilder(final int columnCount, final Document document) {
    this.document = document;
    root = document.createElement("list");
    columns = new Element[columnCount];
    for (int i = 0; i < columnCount; i++) {
      columns[i] = document.createElement("column");
      columns[i].setAttribute("index", Integer.toString(i + 1));
      root.appendChild(columns[i]);
    }
  }

  public static PodListBuilder createList(final int columnCount, final Document document) {
    return new PodListBuilder(columnCount, document);
  }

  public void setTextResource(final String textResource) {
    root.setAttribute("text-resource", textResource);
  }

  public void setStyle(final String style) {
    root.setAttribute("style", style);
  }

  public void setCssClass(final String cssClass) {
    root.setAttribute("class", cssClass);
  }

  public void setId(final String id) {
    root.setAttribute("id", id);
  }

  /** The number of items that the list stands for, which may be more than its rows. */
  public void setFullListSize(final int size) {
    root.setAttribute("full-size", Integer.toString(size));
  }

  /** The width of a column (from 1), in percent. */
  public void setColumnWidth(final int column, final int width) {
    columns[column - 1].setAttribute("width", Integer.toString(width));
  }

  public void addColumnTitle(final int column, final Node title) {
    columns[column - 1].appendChild(title);
  }

  /** Appends an empty row. */
  public void addRow() {
    rows.add((Element) root.appendChild(document.createElement("row")));
  }

  /** Puts the node into the column (from 1) of the row (from 1). */
  public void addEntry(final int column, final int row, final Node value) {
    final Element entry = document.createElement("entry");
    entry.setAttribute("column", Integer.toString(column));
    entry.appendChild(value);
    rows.get(row - 1).appendChild(entry);
  }

  /** Puts the text into the column (from 1) of the row (from 1). */
  public void addEntry(final int column, final int row, final String value) {
    addEntry(column, row, document.createTextNode(value));
  }

  public Node getWidgetRootNode() {
    return root;
  }
}
