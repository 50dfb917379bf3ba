// Stands in for the platform's LocalizableTextHandler: a localizable text that takes a new value in the program's locale and stores it.
package norvora.workspaceservices.localization.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.InformationalException;

@ImplementedBy(LocalizableTextHandlerImpl.class)
public interface LocalizableTextHandler extends LocalizableText {

  /** Sets the text in the program's locale; store() writes it. */
  void addValue(String value);

  void setRichText(boolean richText);

  /** Stores the text, a new one under a new ID, and returns its ID. */
  long store() throws InformationalException;
}
