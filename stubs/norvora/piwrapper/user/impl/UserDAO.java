// Stands in for the platform's UserDAO: reads users by user name.
package norvora.piwrapper.user.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.ReaderDAO;

@ImplementedBy(UserDAOImpl.class)
public interface UserDAO extends ReaderDAO<String, User> {
}
