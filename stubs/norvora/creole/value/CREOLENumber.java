// Stands in for the platform's CREOLENumber: a number that a rule attribute holds, kept exactly.
package norvora.creole.value;

import java.math.BigDecimal;

public final class CREOLENumber extends Number {

  private final BigDecimal value;

  public CREOLENumber(final BigDecimal value) {
    this.value = value;
  }

  /** The number as the database takes it. */
  public BigDecimal toBigDecimal() {
    return value;
  }

  @Override
  public int intValue() {
    return value.intValue();
  }

  @Override
  public long longValue() {
    return value.longValue();
  }

  @Override
  public float floatValue() {
    return value.floatValue();
  }

  @Override
  public double doubleValue() {
    return value.doubleValue();
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof CREOLENumber && value.compareTo(((CREOLENumber) other).value) == 0;
  }

  @Override
  public int hashCode() {
    return value.stripTrailingZeros().hashCode();
  }

  @Override
  public String toString() {
    return value.toPlainString();
  }
}
