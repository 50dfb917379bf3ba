/*
 * Builds the widget trees of an application case's context panel from domain objects. One method
 * builds the case details, one builds the status and owner, and two build member thumbnails, where
 * the list overload wraps each single-member panel in a stack container. Every nested panel is
 * added with the content-panel style. Only the status and owner panel reads the injected services:
 * it fetches the case header by case ID and asks the helper for the owner's full name. No state is
 * kept between calls.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.cefwidgets.docbuilder.impl.ContentPanelBuilder;
import norvora.cefwidgets.docbuilder.impl.StackContainerBuilder;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.CIPREFERREDCONTACTEntry;
import norvora.commonintake.impl.ApplicationCaseHelper;
import norvora.commonintake.message.APPLICATIONCASE;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.CodeTable;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Application Case Context Panel Helper implementation class: the panels of an application case's
 * context panel, built from the case, its members, programs, status and owner.
 */
class ApplicationCaseContextPanelHelperImpl implements ApplicationCaseContextPanelHelper {

  /** The renderer style of a panel placed inside another. */
  private static final String kContentPanel = "content-panel";

  /**
   * Both injected services are set by Guice after construction and used only when building the
   * status and owner panel.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ApplicationCaseHelper applicationCaseHelper;

  /**
   * A panel with the member's name and reference.
   */
  @Override
  public ContentPanelBuilder getCaseMemberThumbnailDetails(
    final CaseParticipantRole participantRole)
    throws AppException, InformationalException {

    // The name and primary alternate ID are read from the concern role behind the case participant
    // role, not from the role itself.
    final ConcernRole concernRole = participantRole.getConcernRole();
    final ContentPanelBuilder panel = ContentPanelBuilder
      .createPanel(ContextPanelConst.kStyleApplicationCaseTabDetails);

    panel.addStringItem(concernRole.getName(), ContextPanelConst.kStyleName);
    panel.addStringItem(concernRole.getPrimaryAlternateID(),
      ContextPanelConst.kStyleReferenceNumber);
    return panel;
  }

  /**
   * The panels of the members stacked, in list order.
   */
  @Override
  public StackContainerBuilder getCaseMemberThumbnailDetails(
    final List<CaseParticipantRole> participantRolesList)
    throws AppException, InformationalException {

    // One container holds every member panel, so an empty list yields an empty container rather
    // than null.
    final StackContainerBuilder stackContainer = StackContainerBuilder.createContainer(
      ContextPanelConst.kStyleThreeImagesStackContainerApplicationCase);

    for (final CaseParticipantRole participantRole : participantRolesList) {
      // Calls the single-member overload for each role, so both overloads build identical member
      // panels; if one member's lookup throws, the exception propagates and no container is
      // returned.
      stackContainer.addWidgetItem(getCaseMemberThumbnailDetails(participantRole), "style",
        kContentPanel);
    }
    return stackContainer;
  }

  /**
   * A panel with the case type and reference, the names of the programs applied for and the
   * preferred contact method.
   */
  @Override
  public ContentPanelBuilder getContextPanelDetails(
    final norvora.commonintake.impl.ApplicationCase applicationCase) {

    final ContentPanelBuilder panel = ContentPanelBuilder
      .createPanel(ContextPanelConst.kStyleApplicationCaseDetails);
    // Message with two arguments filled in call order: for a configuration named X and a case
    // reference 123, X becomes the first argument and 123 the second.
    final LocalisableString name = new LocalisableString(
      APPLICATIONCASE.INF_APPLICATION_CASE_TYPE_AND_REFERENCE);

    name.arg(applicationCase.getApplicationCaseAdmin().getName());
    name.arg(applicationCase.getCaseReference());
    panel.addStringItem(name.toClientFormattedText(), ContextPanelConst.kStyleName);

    // The programs get their own panel nested under the title, and a case with no programs still
    // gets this panel, left empty.
    final ContentPanelBuilder programs = ContentPanelBuilder
      .createPanel(ContextPanelConst.kStyleApplicationPrograms);

    for (final IntakeProgramApplication program : applicationCase.getPrograms()) {
      // Each program adds its program type's name, so two programs of the same type show that name
      // twice.
      programs.addStringItem(program.getProgramType().name().getValue(),
        ContextPanelConst.kStyleApplicationProgramsList);
    }
    panel.addWidgetItem(programs, "style", kContentPanel);

    // The stored code becomes display text by looking it up in the code table that the entry
    // itself names.
    final CIPREFERREDCONTACTEntry preferredContact = applicationCase.getPreferredContact();

    panel.addStringItem(
      CodeTable.getOneItem(preferredContact.getTableName(), preferredContact.getCode()),
      ContextPanelConst.kStyleApplicationCaseTabDetails);
    return panel;
  }

  /**
   * A panel with the status of the application case and its owner.
   */
  @Override
  public ContentPanelBuilder getContextRightPanelDetails(
    final norvora.commonintake.impl.ApplicationCase applicationCase)
    throws AppException, InformationalException {

    final ContentPanelBuilder panel = ContentPanelBuilder
      .createPanel(ContextPanelConst.kStyleApplicationStatusPanel);

    // The lifecycle state's code is looked up in the application case status table to get the text
    // shown.
    panel.addStringItem(CodeTable.getOneItem(APPLICATIONCASESTATUSEntry.TABLENAME,
      applicationCase.getLifecycleState().getCode()),
      ContextPanelConst.kStyleApplicationStatus);

    final ContentPanelBuilder owner = ContentPanelBuilder
      .createPanel(ContextPanelConst.kCaseOwnerPanel);

    // Reads the case header for the case ID and passes it to the helper, which returns the owner
    // details; only the user's full name goes into the panel.
    owner.addStringItem(applicationCaseHelper.getOwnerDetails(
      caseHeaderDAO.get(applicationCase.getID())).userFullName, ContextPanelConst.kCaseOwner);
    panel.addWidgetItem(owner, "style", kContentPanel);
    return panel;
  }
}
