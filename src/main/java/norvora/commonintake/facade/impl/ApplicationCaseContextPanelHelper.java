package norvora.commonintake.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.cefwidgets.docbuilder.impl.ContentPanelBuilder;
import norvora.cefwidgets.docbuilder.impl.StackContainerBuilder;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 *  Application Case Context Panel Helper.
 */
@ImplementedBy(ApplicationCaseContextPanelHelperImpl.class)
interface ApplicationCaseContextPanelHelper {
  
  /**
   * Gets the case member thumbnail details. 
   * 
   * @param participantRole - case participant.
   * 
   * @return the case member thumbnail details.
   * 
   * @throws AppException - generic Norvora exception.
   * @throws InformationalException
   */
  ContentPanelBuilder getCaseMemberThumbnailDetails(
    CaseParticipantRole participantRole) throws AppException,
      InformationalException;

  /**
   * Gets the case member thumbnail details. 
   * 
   * @param participantRolesList list of case participantRoles.
   * 
   * @return the case member thumbnail details.
   * 
   * @throws AppException - generic Norvora exception.
   * @throws InformationalException
   */
  StackContainerBuilder getCaseMemberThumbnailDetails(
    List<CaseParticipantRole> participantRolesList) throws AppException,
      InformationalException;

  /**
   * Get Application Case context panel Details.
   * 
   * @param applicationCase - applicationCase object.
   * 
   * @return the context panel details.
   * 
   */
  ContentPanelBuilder getContextPanelDetails(final norvora.commonintake.impl.ApplicationCase applicationCase);
  
  /**
   * Get Application Case context right panel Details.
   * 
   * @param applicationCase - applicationCase object.
   * 
   * @return the context panel details.
   * 
   * @throws AppException - generic Norvora exception.
   * @throws InformationalException
   */
  ContentPanelBuilder getContextRightPanelDetails(final norvora.commonintake.impl.ApplicationCase applicationCase)
    throws AppException, InformationalException;
}
