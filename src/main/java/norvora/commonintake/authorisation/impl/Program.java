package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.LOCALEEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.message.impl.AUTHORISATIONExceptionCreator;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;
import norvora.creole.value.CREOLENumber;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.Trace;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper around a rule object representing a Program object.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class Program extends RuleObjectWrapper {

  /**
   * The program ID field label.
   */
  private static final String PROGRAMID = "programID";

  /**
   * The primary client field label.
   */
  private static final String PRIMARY_CLIENT = "primaryClient";

  /**
   * The additional clients field label.
   */
  private static final String ADDITIONAL_CLIENTS = "additionalClients";

  // The IntakeProgramApplication DAO.
  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  // The CaseHeader DAO.
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Class constructor.
   *
   * @param theRO
   *          The rule object to wrap.
   */
  public Program(final RuleObject theRO) {

    super(theRO);

    // Members are injected by hand after super because this wrapper is built around a rule object;
    // the DAO fields are null until this runs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Gets the {@link IntakeProgramApplication} for this program.
   *
   * @return The program application of the program, or null if no program ID
   *         is set.
   */
  public IntakeProgramApplication getIntakeProgramApplication() {

    final CREOLENumber programID = (CREOLENumber) this.getValue(PROGRAMID);

    // A program ID of zero means none is set, so null is returned without a DAO lookup.
    return programID.longValue() == 0
      ? null
      : this.intakeProgramApplicationDAO.get(programID.longValue());
  }

  /**
   * Method to get the primary client on the program - this will return null if
   * no primary client has been set.
   *
   * @return concern role representing the primary client on the program
   */
  public ConcernRole getPrimaryClient() {

    final RuleObject primaryClientRuleObject = (RuleObject) this
      .getValue(PRIMARY_CLIENT);

    // A missing primary client is not an error here; it is only logged, and callers must handle
    // the null result.
    if (primaryClientRuleObject == null) {
      this.logNoPrimaryClient();
      return null;
    }

    // convert rule object to client object
    final Client primaryClient = new Client(primaryClientRuleObject);

    final ConcernRole primaryClientConcernRole = primaryClient
      .getConcernRole();

    return primaryClientConcernRole;
  }

  /**
   * Method to provide logging information when a primary client cannot be found
   *
   */
  private void logNoPrimaryClient() {

    // The program application and case reference are looked up only when tracing is on, so that
    // cost is paid only to build the log message.
    if (Trace.atLeast(Trace.kTraceOn)) {

      final IntakeProgramApplication programApplication = this
        .getIntakeProgramApplication();

      final String programName = programApplication.getProgramType().name()
        .getValue(LOCALEEntry.get(ProgramLocale.getDefaultServerLocale()));

      final String caseRef = this
        .getApplicationCaseReference(programApplication);

      Trace.kTopLevelLogger.info(
        AUTHORISATIONExceptionCreator
          .ERR_NO_PRIMARY_CLIENT_SPECIFIED_BY_RULES(caseRef, programName)
          .getMessage(ProgramLocale.getDefaultServerLocale()));
    }

  }

  /**
   * Finds the reference of the application case associated with the program
   * application.
   *
   * @param programApplication
   *          the program application whose associated cases are searched
   * @return the application case reference, or an empty string if none is
   *         associated
   */
  private String getApplicationCaseReference(
    final IntakeProgramApplication programApplication) {

    // Stays empty when none of the associated cases is an application case.
    String caseRef = "";

    for (final Long caseID : programApplication.listAssociatedCases()) {

      final CaseHeader caseHeader = this.caseHeaderDAO.get(caseID);

      // Only the first application case found is used; other case types among the associated cases
      // are skipped.
      if (caseHeader instanceof ApplicationCase) {
        caseRef = caseHeader.getCaseReference();
        break;
      }
    }
    return caseRef;
  }

  /**
   * Method called to get the additional clients on the program. If there are
   * none, this will return an empty list.
   *
   * @return A list of concern roles representing the additional clients
   */
  public final List<ConcernRole> getAdditionalClients() {

    final List<ConcernRole> additionalClients = new ArrayList<>();

    final List<RuleObject> additionalClientsRuleObjects = (List<RuleObject>) this
      .getValue(ADDITIONAL_CLIENTS);

    // An empty rule list is logged and gives a new empty list, never null.
    if (additionalClientsRuleObjects.isEmpty()) {
      this.logNoAdditionalClients();
      return additionalClients;
    }

    for (final RuleObject clientObject : additionalClientsRuleObjects) {
      // convert rule object to client object
      final Client client = new Client(clientObject);

      final ConcernRole concernRole = client.getConcernRole();

      // Clients whose rule object yields no concern role are dropped, so the result can be shorter
      // than the rule list.
      if (concernRole != null) {
        additionalClients.add(concernRole);
      }
    }

    return additionalClients;
  }

  /**
   * Method to provide logging information when no additional clients have been
   * found/ specified on the program
   *
   */
  private void logNoAdditionalClients() {

    if (Trace.atLeast(Trace.kTraceOn)) {

      final IntakeProgramApplication programApplication = this
        .getIntakeProgramApplication();

      final String programName = programApplication.getProgramType().name()
        .getValue(LOCALEEntry.get(ProgramLocale.getDefaultServerLocale()));

      final String caseRef = this
        .getApplicationCaseReference(programApplication);

      Trace.kTopLevelLogger.info(
        AUTHORISATIONExceptionCreator
          .ERR_NO_ADDITIONAL_CLIENTS_SPECIFIED_BY_RULES(caseRef,
            programName)
          .getMessage(ProgramLocale.getDefaultServerLocale()));
    }

  }

}
