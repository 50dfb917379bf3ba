// Stands in for the platform's LocalizableTextHandlerDAOImpl: localizable texts over the LocalizableText table.
package norvora.workspaceservices.localization.impl;

import com.google.inject.Singleton;

import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.TableAdapter;
import norvora.workspaceservices.localization.struct.LocalizableTextDtls;
import norvora.workspaceservices.localization.struct.LocalizableTextKey;

@Singleton
class LocalizableTextHandlerDAOImpl extends StandardDAOImpl<LocalizableTextHandler, LocalizableTextDtls>
  implements LocalizableTextHandlerDAO {

  LocalizableTextHandlerDAOImpl() {
    super(new TableAdapter<>(LocalizableTextDtls.class, "LocalizableText",
      LocalizableTextKey.class), LocalizableTextHandler.class);
  }
}
