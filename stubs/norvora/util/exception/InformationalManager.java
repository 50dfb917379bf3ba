// Stands in for the platform's InformationalManager: gathers the errors and warnings of the current call, and fails the call when errors were gathered.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

public class InformationalManager {

  private final List<InformationalElement> elements = new ArrayList<>();

  public void addInformationalMsg(final AppException message, final String fieldName,
    final InformationalElement.InformationalType type) {
    elements.add(new InformationalElement(message.getMessage(), type));
  }

  /** The texts of every gathered message, errors and warnings, in the order they came. */
  public String[] obtainInformationalAsString() {
    final String[] texts = new String[elements.size()];
    for (int i = 0; i < texts.length; i++) {
      texts[i] = elements.get(i).message;
    }
    return texts;
  }

  /**
   * Raises the gathered errors as one InformationalException and forgets them; does nothing when
   * no error was gathered. Warnings stay.
   */
  public void failOperation() throws InformationalException {
    final List<String> errors = new ArrayList<>();
    for (final InformationalElement element : elements) {
      if (element.type == InformationalElement.InformationalType.kError) {
        errors.add(element.message);
      }
    }
    if (!errors.isEmpty()) {
      elements.removeIf(element -> element.type == InformationalElement.InformationalType.kError);
      throw new InformationalException(errors.toArray(new String[0]));
    }
  }
}
