/*
 * Finishes an application case after resubmission by loading its case header and passing it to the
 * intake resolution strategy mapped to that case's type. Fields are filled by member injection in
 * the constructor, because instances, including the factory subclass, are made with new.
 */
package norvora.commonintake.workflow.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeResolutionStrategy;

import java.util.Map;

/**
 * An implementation of interface
 * {@link norvora.commonintake.workflow.intf.CIWorkflowHelper}.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class CIWorkflowHelper
  extends norvora.commonintake.workflow.base.CIWorkflowHelper {
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private Map<CASETYPECODEEntry, IntakeResolutionStrategy>
    intakeResolutionStrategyMap;

  public CIWorkflowHelper() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void postResubmitApplication(
    ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException {

    CaseHeader caseHeader =
      caseHeaderDAO.get(applicationCaseKey.applicationCaseID);

    // If no strategy is mapped for the case type, get returns null and the following call throws a
    // NullPointerException.
    IntakeResolutionStrategy intakeResolutionStrategy =
      intakeResolutionStrategyMap.get(caseHeader.getCaseType());

    intakeResolutionStrategy.completeResolution(caseHeader);
  }
}
