// Stands in for the platform's LocalizableTextEntityBOBuilder: a business object part that is one localizable text, its LocalizableText record with a Translation element a locale.
package norvora.ctm.bom.common.impl;

import norvora.ctm.bom.util.impl.AbstractEntityBOBuilder;
import norvora.util.persistence.EntityAdapter;
import norvora.workspaceservices.intake.impl.TableAdapter;
import norvora.workspaceservices.localization.struct.LocalizableTextDtls;
import norvora.workspaceservices.localization.struct.LocalizableTextKey;
import norvora.workspaceservices.localization.struct.TextTranslationDtls;
import norvora.workspaceservices.localization.struct.TextTranslationKey;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LocalizableTextEntityBOBuilder
  extends AbstractEntityBOBuilder<Long, LocalizableTextDtls> {

  private static final TableAdapter<LocalizableTextDtls> texts =
    new TableAdapter<>(LocalizableTextDtls.class, "LocalizableText", LocalizableTextKey.class);

  private static final TableAdapter<TextTranslationDtls> translations =
    new TableAdapter<>(TextTranslationDtls.class, "TextTranslation", TextTranslationKey.class);

  @Override
  public EntityAdapter<Long, LocalizableTextDtls> getEntityAdapter() {
    return texts;
  }

  @Override
  public String getName() {
    return "LocalizableText";
  }

  /** The record, then one Translation element (locale, text) a translation. */
  @Override
  protected void writeData(final Element element) {
    super.writeData(element);
    for (final TextTranslationDtls row : translations(getID(), null)) {
      final Element translation = element.getOwnerDocument().createElement("Translation");
      translation.setAttribute("locale", row.localeCode);
      translation.setTextContent(row.text);
      element.appendChild(translation);
    }
  }

  /** The record, then each translation, over the stored one of its locale or as a new one. */
  @Override
  protected void upsertData(final Element element) {
    super.upsertData(element);
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
      if ("Translation".equals(node.getNodeName())) {
        final String locale = ((Element) node).getAttribute("locale");
        final TextTranslationDtls[] stored = translations(getID(), locale);
        final TextTranslationDtls row = stored.length == 0 ? new TextTranslationDtls() : stored[0];
        row.localizableTextID = getID();
        row.localeCode = locale;
        row.text = node.getTextContent();
        if (stored.length == 0) {
          translations.insert(row);
        } else {
          translations.modifyNoLock(row);
        }
      }
    }
  }

  /** The translations of the text, in one locale or (null) in all. */
  private static TextTranslationDtls[] translations(final long textID, final String locale) {
    final TextTranslationDtls key = new TextTranslationDtls();
    key.localizableTextID = textID;
    key.localeCode = locale == null ? "" : locale;
    return translations.search(locale == null ? "localizableTextID = :localizableTextID"
      : "localizableTextID = :localizableTextID AND localeCode = :localeCode", key);
  }
}
