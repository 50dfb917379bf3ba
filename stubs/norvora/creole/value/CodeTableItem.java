// Stands in for the platform's CodeTableItem: a code of a code table, as a rule attribute holds it.
package norvora.creole.value;

public final class CodeTableItem {

  private final String table;

  private final String code;

  public CodeTableItem(final String table, final String code) {
    this.table = table;
    this.code = code;
  }

  public String code() {
    return code;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof CodeTableItem && table.equals(((CodeTableItem) other).table)
      && code.equals(((CodeTableItem) other).code);
  }

  @Override
  public int hashCode() {
    return table.hashCode() * 31 + code.hashCode();
  }

  @Override
  public String toString() {
    return code;
  }
}
