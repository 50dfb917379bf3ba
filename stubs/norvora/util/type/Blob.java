// Stands in for the platform's Blob: binary data held in a struct field and stored as a binary column.
package norvora.util.type;

import java.util.Arrays;

public class Blob implements java.io.Serializable {

  private final byte[] bytes;

  public Blob(final byte[] bytes) {
    this.bytes = bytes.clone();
  }

  public byte[] copyBytes() {
    return bytes.clone();
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Blob && Arrays.equals(bytes, ((Blob) other).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }
}
