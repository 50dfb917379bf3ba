/*
 * Describes a persistent record holding the authorisation choices made during a workflow. It holds
 * the application, the chosen integrated case and outcome plan, comments, the user, the program
 * application and the client selections. Guice binds it to WMAuthorisationInstanceDataImpl, and
 * Insertable lets new instances be saved.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * Interface for the entity descriptor - tracks authorisation data during
 * workflow.
 *
 */

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(WMAuthorisationInstanceDataImpl.class)
interface WMAuthorisationInstanceData
  extends
    StandardEntity,
    Insertable {

  public ApplicationCase getApplicationCase();

  public CaseHeader getIntegratedCase();

  public CaseHeader getOutcomePlan();

  public String getComments();

  public User getUser();

  public IntakeProgramApplication getIntakeProgramApplication();

  public ProductDeliveryClients getProductDeliveryClients();

  /**
   * Client selection for the outcome plan, kept separately from the product delivery client
   * selection.
   */
  public OutcomePlanClientsSelectionResult getOutcomePlanClients();

  public void setApplicationCase(ApplicationCase applicationCase);

  public void setIntegratedCase(CaseHeader integratedCase);

  public void setOutcomePlan(CaseHeader outcomePlan);

  public void setComments(String comments);

  public void setUser(User user);

  public void setIntakeProgramApplication(
    IntakeProgramApplication intakeProgramApplication);

  /**
   * Unlike the plain setters, the two client-selection setters declare AppException and
   * InformationalException, so callers must handle failures when storing a selection.
   */
  public void setProductDeliveryClients(
    ProductDeliveryClients productDeliveryClients)
    throws AppException,
      InformationalException;

  public void setOutcomePlanClients(
    OutcomePlanClientsSelectionResult outcomePlanClients)
    throws AppException,
      InformationalException;

}
