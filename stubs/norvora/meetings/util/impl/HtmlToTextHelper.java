// Stands in for the platform's HtmlToTextHelper: keeps the text direction of HTML elements across markup removal, as Unicode direction controls.
package norvora.meetings.util.impl;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlToTextHelper {

  /** The text markers that stand for the direction controls while the markup is removed. */
  private static final String kRightToLeft = "[[RLE]]";

  private static final String kLeftToRight = "[[LRE]]";

  private static final String kEnd = "[[PDF]]";

  /**
   * Marks the content of each element with a dir attribute by text markers, which survive the
   * removal of the tags and attributes, and drops the attribute.
   */
  public String processDirTags(final String html) {
    final Document document = Jsoup.parseBodyFragment(html);
    document.outputSettings().prettyPrint(false);
    for (final Element element : document.body().select("[dir]")) {
      final String dir = element.attr("dir");
      if ("rtl".equalsIgnoreCase(dir) || "ltr".equalsIgnoreCase(dir)) {
        element.prependText("rtl".equalsIgnoreCase(dir) ? kRightToLeft : kLeftToRight);
        element.appendText(kEnd);
      }
      element.removeAttr("dir");
    }
    return document.body().html();
  }

  /** Turns the markers of processDirTags into the Unicode embedding controls. */
  public String processUCC(final String text) {
    return text.replace(kRightToLeft, "\u202B").replace(kLeftToRight, "\u202A")
      .replace(kEnd, "\u202C");
  }
}
