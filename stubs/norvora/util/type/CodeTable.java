// Stands in for the platform's CodeTable: the descriptions of codes, read from the one data file codetables.tsv (table, code, description, parent code).
package norvora.util.type;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CodeTable {

  /** Descriptions by table, then by code, in the order of the file. */
  private static Map<String, LinkedHashMap<String, String>> descriptions;

  /** Parent codes by table, then by code. */
  private static Map<String, Map<String, String>> parents;

  private CodeTable() {
  }

  /** The description of a code; a code that the file does not hold is its own description. */
  public static String getOneItem(final String tableName, final String code) {
    final String description = table(tableName).get(code);
    return description == null ? code : description;
  }

  /** The description of a code in a locale: the file holds one language, used for all. */
  public static String getOneItem(final String tableName, final String code,
    final String locale) {
    return getOneItem(tableName, code);
  }

  /** Every code of the table with its description, in the order of the file. */
  public static LinkedHashMap<String, String> getAllEnabledItems(final String tableName,
    final String locale) {
    return new LinkedHashMap<>(table(tableName));
  }

  /** The code of the parent table that the code belongs to, or an empty string. */
  public static String getParentCode(final String tableName, final String code) {
    load();
    final String parent = parents.getOrDefault(tableName, Map.of()).get(code);
    return parent == null ? "" : parent;
  }

  private static Map<String, String> table(final String tableName) {
    load();
    return descriptions.getOrDefault(tableName, new LinkedHashMap<>());
  }

  private static synchronized void load() {
    if (descriptions != null) {
      return;
    }
    descriptions = new LinkedHashMap<>();
    parents = new LinkedHashMap<>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
      CodeTable.class.getResourceAsStream("/codetables.tsv"), StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        final String[] columns = line.split("\t", -1);
        descriptions.computeIfAbsent(columns[0], table -> new LinkedHashMap<>())
          .put(columns[1], columns[2]);
        if (columns.length > 3 && !columns[3].isEmpty()) {
          parents.computeIfAbsent(columns[0], table -> new LinkedHashMap<>())
            .put(columns[1], columns[3]);
        }
      }
    } catch (final IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
