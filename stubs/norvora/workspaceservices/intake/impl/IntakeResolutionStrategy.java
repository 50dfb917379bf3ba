// Stands in for the platform's IntakeResolutionStrategy: how a module resolves the cases made by intake, bound by case type; intake processing opens the cases it made through it.
package norvora.workspaceservices.intake.impl;

import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.organization.impl.OrgObject;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface IntakeResolutionStrategy {

  /** The organisation object that resolves the case. */
  OrgObject getOrgObjectForResolution(CaseHeader intakeCase)
    throws AppException, InformationalException;

  /** Puts the case into resolution. */
  void initiateResolution(CaseHeader intakeCase) throws AppException, InformationalException;

  /** The page on which the case is resolved. */
  ClientURI getResolutionPage(CaseHeader intakeCase) throws AppException, InformationalException;

  /** Takes the case out of resolution, or opens a case that intake has just made. */
  void completeResolution(CaseHeader intakeCase) throws AppException, InformationalException;
}
