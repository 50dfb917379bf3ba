/*
 * Implements the log lookups by delegating to one shared static adapter and wrapping the returned
 * detail rows as entity objects with newList.
 */
package norvora.commonintake.authorisation.impl;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.authorisation.entity.impl.AuthorisationDataLogAdapter;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogDtls;
import norvora.commonintake.impl.ApplicationCase;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * DAO implementation for Authorisation Data Log
 */
public class AuthorisationDataLogDAOImpl extends
  StandardDAOImpl<AuthorisationDataLog, AuthorisationDataLogDtls> implements
  AuthorisationDataLogDAO {

  private static final AuthorisationDataLogAdapter adapter = new AuthorisationDataLogAdapter();

  AuthorisationDataLogDAOImpl() {
    super(adapter, AuthorisationDataLog.class);
  }

  @Override
  public List<AuthorisationDataLog> search(final long datastoreID) {
    return newList(adapter.searchByDatastoreLinkID(datastoreID));
  }

  @Override
  public List<AuthorisationDataLog> search(ApplicationCase applicationCase,
    IntakeProgramApplication program, RECORDSTATUSEntry recordStatus) {
    // The case and program are reduced to their IDs and the record status to its code before
    // querying, so all three arguments must be non-null.
    return newList(adapter.searchByApplicationCaseIDAndProgramID(
      applicationCase.getID(), program.getID(),
      recordStatus.getCode()));
  }

}
