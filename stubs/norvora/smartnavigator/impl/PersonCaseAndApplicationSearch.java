// Stands in for the platform's PersonCaseAndApplicationSearch: finds the intake applications linked to a person, through the stored intake application concern role links.
package norvora.smartnavigator.impl;

import com.google.inject.Inject;

import java.util.List;

import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.struct.IntakeAppConcernRoleLinkDtls;

public class PersonCaseAndApplicationSearch {

  /** The search target key set on the applications found. */
  private static final String kSearchTarget = "intakeApps";

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * Adds to the results the intake applications linked to the person, by ID, whose reference or
   * application type name holds the query text (any case; an empty text matches all).
   */
  public void searchApplications(final SearchPersonDtls personDtls, final String queryText,
    final List<TargetObjectDtls> results) {
    final IntakeAppConcernRoleLinkDtls key = new IntakeAppConcernRoleLinkDtls();
    key.concernRoleID = personDtls.concernRoleID;
    for (final IntakeAppConcernRoleLinkDtls link : DynamicDataAccess.executeNsMulti(
      IntakeAppConcernRoleLinkDtls.class, key, false, true,
      "SELECT DISTINCT intakeApplicationID INTO :intakeApplicationID FROM IntakeAppConcernRoleLink"
        + " WHERE concernRoleID = :concernRoleID ORDER BY intakeApplicationID")) {
      final IntakeApplication application = intakeApplicationDAO.get(link.intakeApplicationID);
      final TargetObjectDtls result = new TargetObjectDtls();
      result.objectID = application.getID();
      result.reference = application.getReference();
      result.description = application.getIntakeApplicationType().name().getValue();
      result.searchTarget = kSearchTarget;
      final String query = queryText.toLowerCase();
      if (result.reference.toLowerCase().contains(query)
        || result.description.toLowerCase().contains(query)) {
        results.add(result);
      }
    }
  }
}
