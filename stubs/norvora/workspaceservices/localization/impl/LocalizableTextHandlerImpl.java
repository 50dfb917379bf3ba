// Stands in for the platform's LocalizableTextHandlerImpl: a LocalizableText row with its translations in the TextTranslation table, one a locale.
package norvora.workspaceservices.localization.impl;

import norvora.codetable.impl.LOCALEEntry;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.TableAdapter;
import norvora.workspaceservices.localization.struct.LocalizableTextDtls;
import norvora.workspaceservices.localization.struct.TextTranslationDtls;
import norvora.workspaceservices.localization.struct.TextTranslationKey;

class LocalizableTextHandlerImpl extends SingleTableEntityImpl<LocalizableTextDtls>
  implements LocalizableTextHandler {

  private static final TableAdapter<TextTranslationDtls> translations =
    new TableAdapter<>(TextTranslationDtls.class, "TextTranslation", TextTranslationKey.class);

  /** The value given since the last store, or null. */
  private String newValue;

  @Override
  public String getValue() {
    return getValue(LOCALEEntry.get(TransactionInfo.getProgramLocale()));
  }

  @Override
  public String getValue(final LOCALEEntry locale) {
    if (newValue != null && locale.getCode().equals(TransactionInfo.getProgramLocale())) {
      return newValue;
    }
    final TextTranslationDtls[] rows = readTranslation(locale.getCode());
    return rows.length == 0 ? "" : rows[0].text;
  }

  @Override
  public void addValue(final String value) {
    newValue = value;
  }

  @Override
  public void setRichText(final boolean richText) {
    getDtls().richTextInd = richText;
  }

  @Override
  public long store() throws InformationalException {
    if (getRowManager().getOriginalDtls() == null) {
      insert();
    } else {
      modify(getVersionNo());
    }
    if (newValue != null) {
      final TextTranslationDtls[] rows = readTranslation(TransactionInfo.getProgramLocale());
      if (rows.length == 0) {
        final TextTranslationDtls row = new TextTranslationDtls();
        row.localizableTextID = getID();
        row.localeCode = TransactionInfo.getProgramLocale();
        row.text = newValue;
        translations.insert(row);
      } else {
        rows[0].text = newValue;
        translations.modifyNoLock(rows[0]);
      }
      newValue = null;
    }
    return getID();
  }

  private TextTranslationDtls[] readTranslation(final String localeCode) {
    final TextTranslationDtls key = new TextTranslationDtls();
    key.localizableTextID = getID();
    key.localeCode = localeCode;
    return translations.search("localizableTextID = :localizableTextID AND localeCode = :localeCode",
      key);
  }
}
