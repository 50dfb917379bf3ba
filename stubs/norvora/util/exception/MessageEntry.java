// Stands in for the platform's message catalog entries: one message of a catalog, its text holding %1$s-style places for its arguments.
package norvora.util.exception;

import norvora.util.type.CodeTable;
import norvora.util.type.CodeTableItemIdentifier;

public final class MessageEntry implements java.io.Serializable {

  public final String catalog;

  public final String name;

  public final String text;

  public MessageEntry(final String catalog, final String name, final String text) {
    this.catalog = catalog;
    this.name = name;
    this.text = text;
  }

  public String getMessageText() {
    return text;
  }

  /** The text in a locale: the catalogs hold one language, used for all. */
  public String getMessageText(final String locale) {
    return text;
  }

  /** The text with the arguments in their places; a place with no argument stays empty. */
  public String format(final Object... args) {
    final Object[] padded = java.util.Arrays.copyOf(args, Math.max(args.length, 9));
    for (int i = 0; i < padded.length; i++) {
      if (i >= args.length) {
        padded[i] = "";
      } else if (padded[i] instanceof CodeTableItemIdentifier) {
        // A code shows as its description.
        final CodeTableItemIdentifier item = (CodeTableItemIdentifier) padded[i];
        padded[i] = CodeTable.getOneItem(item.getTableName(), item.getCode());
      }
    }
    return String.format(text, padded);
  }
}
