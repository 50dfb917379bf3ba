// Stands in for the platform's LocalizableXMLStringHelper: the text that a localizable XML string (such as an evidence summary) shows on a page.
package norvora.core.sl.impl;

import org.apache.commons.text.StringEscapeUtils;

public final class LocalizableXMLStringHelper {

  private LocalizableXMLStringHelper() {
  }

  /** The text between the tags of the XML string, its entities unescaped. */
  public static String toClientFormattedText(final String xml) {
    return StringEscapeUtils.unescapeXml(xml.replaceAll("<[^>]*>", ""));
  }
}
