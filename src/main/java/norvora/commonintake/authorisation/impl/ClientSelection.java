/*
 * Declares how the clients for a program application's product delivery and outcome plan are
 * chosen. Guice binds it to ClientSelectionImpl by default. Both methods take the intake program
 * application and its application case, and may raise InformationalException.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

@ImplementedBy(ClientSelectionImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
interface ClientSelection {

  public ProductDeliveryClients getProductDeliveryClients(
    IntakeProgramApplication ipa, ApplicationCase applicationCase,
    ProductDeliveryClients pdClients) throws InformationalException;

  /**
   * createIndicator is passed along with the candidate outcome plan clients, and the result comes
   * back wrapped in an OutcomePlanClientsSelectionResult.
   */
  public OutcomePlanClientsSelectionResult getOutcomePlanClients(
    IntakeProgramApplication ipa, ApplicationCase applicationCase,
    List<ConcernRole> outcomePlanClients, boolean createIndicator)
    throws InformationalException;

}
