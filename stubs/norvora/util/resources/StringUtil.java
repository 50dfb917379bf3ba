// Stands in for the platform's StringUtil: string tests and splitting.
package norvora.util.resources;

import norvora.util.type.StringList;

public final class StringUtil {

  private StringUtil() {
  }

  public static boolean isNullOrEmpty(final String text) {
    return text == null || text.isEmpty();
  }

  /** The parts of the text between the delimiters, each trimmed. */
  public static StringList delimitedText2StringList(final String text, final char delimiter) {
    final StringList result = new StringList();
    if (!isNullOrEmpty(text)) {
      for (final String part : text.split(java.util.regex.Pattern.quote(String.valueOf(delimiter)))) {
        result.add(part.trim());
      }
    }
    return result;
  }
}
