/*
 * Lookup contract for authorisation data logs. Logs can be found by datastore link, which is the
 * passthrough ID used by the callbacks, or by application case, program and record status. Guice
 * binds it to AuthorisationDataLogDAOImpl.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Manages persistence of Application Authorisation Log entity.
 */
@ImplementedBy(AuthorisationDataLogDAOImpl.class)
public interface AuthorisationDataLogDAO extends
  StandardDAO<AuthorisationDataLog> {

  public List<AuthorisationDataLog> search(final long datastoreID);

  public List<AuthorisationDataLog> search(ApplicationCase applicationCase,
    IntakeProgramApplication program, RECORDSTATUSEntry recordStatus);

}
