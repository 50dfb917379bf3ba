// Stands in for the platform's StringHelper: string tests and trimming.
package norvora.util.type;

public final class StringHelper {

  private StringHelper() {
  }

  /** Whether the string is null or has nothing but spaces. */
  public static boolean isEmpty(final String text) {
    return text == null || text.trim().isEmpty();
  }

  public static String trim(final String text) {
    return text == null ? "" : text.trim();
  }

  /** The string without the spaces at its ends. */
  public static String trimExternal(final String text) {
    return trim(text);
  }
}
