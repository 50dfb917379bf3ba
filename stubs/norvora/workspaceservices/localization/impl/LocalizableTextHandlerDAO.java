// Stands in for the platform's LocalizableTextHandlerDAO: makes new localizable texts and reads stored ones by ID.
package norvora.workspaceservices.localization.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(LocalizableTextHandlerDAOImpl.class)
public interface LocalizableTextHandlerDAO extends StandardDAO<LocalizableTextHandler> {
}
