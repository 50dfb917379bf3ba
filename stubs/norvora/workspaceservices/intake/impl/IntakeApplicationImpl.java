// Stands in for the platform's IntakeApplicationImpl: an intake application over its row; submitting it does the platform's intake processing through the strategies and listeners that the modules bind.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.LOCALEEntry;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.applicationprocessing.impl.IntakeCaseCreationStrategy;
import norvora.workspaceservices.codetable.impl.IntakeApplicationStatusEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.codetable.impl.ProcessingSystemTypeEntry;
import norvora.workspaceservices.intake.struct.IntakeApplicationDtls;
import norvora.workspaceservices.util.impl.DatastoreHelper;

class IntakeApplicationImpl extends SingleTableEntityImpl<IntakeApplicationDtls>
  implements IntakeApplication {

  private static final MessageEntry kNotPending = new MessageEntry("INTAKEAPPLICATION",
    "ERR_NOT_PENDING", "The intake application %1$s has already been submitted.");

  private static final MessageEntry kNoClients = new MessageEntry("INTAKEAPPLICATION",
    "ERR_NO_CLIENTS", "The intake application %1$s has no clients.");

  private static final MessageEntry kNoStrategy = new MessageEntry("INTAKEAPPLICATION",
    "ERR_NO_CASE_CREATION_STRATEGY", "No case creation strategy is bound for case type %1$s.");

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private IntakeApplicationConcernRoleLinkDAO intakeApplicationConcernRoleLinkDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private Map<CASETYPECODEEntry, IntakeCaseCreationStrategy> caseCreationStrategies;

  @Inject
  private Map<CASETYPECODEEntry, IntakeResolutionStrategy> resolutionStrategies;

  @Inject
  private EventDispatcherFactory<IntakeApplicationEvents> eventDispatcher;

  @Override
  public void setNewInstanceDefaults() {
    getDtls().status = IntakeApplicationStatusEntry.PENDING.getCode();
    getDtls().enteredByUser = TransactionInfo.getProgramUser();
    getDtls().locale = TransactionInfo.getProgramLocale();
  }

  /** Stores the new application; its reference is its ID. */
  @Override
  public void insert() throws InformationalException {
    getDtls().intakeApplicationID = DataAccessFactory.getNextID("IntakeApplication");
    getDtls().reference = String.valueOf(getDtls().intakeApplicationID);
    super.insert();
  }

  @Override
  public IntakeApplicationStatusEntry getLifecycleState() {
    return IntakeApplicationStatusEntry.get(getDtls().status);
  }

  @Override
  public String getReference() {
    return getDtls().reference;
  }

  @Override
  public IntakeApplicationType getIntakeApplicationType() {
    return intakeApplicationTypeDAO.get(getDtls().intakeApplicationTypeID);
  }

  @Override
  public void setApplicationType(final IntakeApplicationType intakeApplicationType) {
    getDtls().intakeApplicationTypeID = intakeApplicationType.getID();
  }

  @Override
  public long getRootEntityID() {
    return getDtls().rootEntityID;
  }

  @Override
  public void setRootEntityID(final long rootEntityID) {
    getDtls().rootEntityID = rootEntityID;
  }

  @Override
  public void setSchemaName(final String schemaName) {
    getDtls().schemaName = schemaName;
  }

  @Override
  public void setLocale(final LOCALEEntry locale) {
    getDtls().locale = locale.getCode();
  }

  @Override
  public String getEnteredByUser() {
    return getDtls().enteredByUser;
  }

  @Override
  public Date getFilingDate() {
    return getDtls().filingDate;
  }

  @Override
  public void setFilingDate(final Date filingDate) {
    getDtls().filingDate = filingDate;
  }

  @Override
  public DateTime getSubmittedDateTime() {
    return getDtls().submittedDateTime;
  }

  /** Set as the application's form is submitted (ApplicationSubmissionListener). */
  void setSubmittedDateTime(final DateTime submittedDateTime) {
    getDtls().submittedDateTime = submittedDateTime;
  }

  @Override
  public long getApplicationPDFAttachmentID() {
    return getDtls().applicationPDFAttachmentID;
  }

  @Override
  public List<IntakeProgramApplication> listIntakeProgramApplications() {
    return intakeProgramApplicationDAO.listByIntakeApplication(this);
  }

  /**
   * The programs processed here (not those of another processing system) get one case for each
   * case configuration, made by the strategy bound for its case type, with the linked clients in
   * the order they were linked, the first as primary client; each Person of the datastore that
   * holds a concern role ID (localID) is linked first. Each case is then opened through the
   * resolution strategy bound for its type.
   */
  @Override
  public void submit() throws AppException, InformationalException {
    if (!IntakeApplicationStatusEntry.PENDING.equals(getLifecycleState())) {
      throw new AppException(kNotPending).arg(getReference());
    }
    final Datastore datastore = DatastoreHelper.openDatastore(getDtls().schemaName);
    for (final Entity person : datastore.readEntity(getRootEntityID())
      .getChildEntities(datastore.getEntityType("Person"))) {
      final String concernRoleID = person.getAttribute("localID");
      final ConcernRole client =
        concernRoleID.isEmpty() ? null : concernRoleDAO.get(Long.valueOf(concernRoleID));
      if (client != null && intakeApplicationConcernRoleLinkDAO
        .listByConcernRoleIntakeApplication(client, this).isEmpty()) {
        final IntakeApplicationConcernRoleLink link =
          intakeApplicationConcernRoleLinkDAO.newInstance();
        link.setConcernRole(client);
        link.setIntakeApplication(this);
        link.insert();
      }
    }
    final List<ConcernRole> clients = new ArrayList<>();
    for (final IntakeApplicationConcernRoleLink link
      : intakeApplicationConcernRoleLinkDAO.listByIntakeApplication(this)) {
      clients.add(link.getConcernRole());
    }
    if (clients.isEmpty()) {
      throw new AppException(kNoClients).arg(getReference());
    }
    getDtls().status = IntakeApplicationStatusEntry.SUBMITTED.getCode();
    modify(getVersionNo());
    final IntakeApplicationEvents events = eventDispatcher.get(IntakeApplicationEvents.class);
    events.preMapDataToNorvora(this);
    final Map<String, CaseHeader> cases = new LinkedHashMap<>();
    for (final IntakeProgramApplication program : listIntakeProgramApplications()) {
      final ProgramType programType = program.getProgramType();
      if (!ProcessingSystemTypeEntry.NORVORA.equals(programType.getProcessingSystemType())) {
        continue;
      }
      final String configuration =
        programType.getCaseType().getCode() + programType.getCaseConfiguration().getID();
      CaseHeader caseHeader = cases.get(configuration);
      if (caseHeader == null) {
        final IntakeCaseCreationStrategy strategy =
          caseCreationStrategies.get(programType.getCaseType());
        if (strategy == null) {
          throw new AppException(kNoStrategy).arg(programType.getCaseType().getCode());
        }
        caseHeader = strategy.createCase(programType, getReference(), clients.get(0),
          clients.subList(1, clients.size()));
        cases.put(configuration, caseHeader);
      }
      program.associateWithCase(caseHeader.getID());
    }
    for (final CaseHeader caseHeader : cases.values()) {
      final IntakeResolutionStrategy resolution = resolutionStrategies.get(caseHeader.getCaseType());
      if (resolution != null) {
        resolution.completeResolution(caseHeader);
      }
    }
    events.postMapDataToNorvora(this);
  }

  /**
   * Disposes of the application once every program of it is approved, denied or withdrawn, and
   * takes it back to submitted when a program of a disposed application is reopened.
   */
  void updateDisposal() throws AppException, InformationalException {
    boolean allDecided = true;
    for (final IntakeProgramApplication program : listIntakeProgramApplications()) {
      final IntakeProgramApplicationStatusEntry status = program.getLifecycleState();
      allDecided &= IntakeProgramApplicationStatusEntry.APPROVED.equals(status)
        || IntakeProgramApplicationStatusEntry.DENIED.equals(status)
        || IntakeProgramApplicationStatusEntry.WITHDRAWN.equals(status);
    }
    final boolean disposed = IntakeApplicationStatusEntry.DISPOSED.equals(getLifecycleState());
    if (allDecided != disposed) {
      getDtls().status = (allDecided ? IntakeApplicationStatusEntry.DISPOSED
        : IntakeApplicationStatusEntry.SUBMITTED).getCode();
      modify(getVersionNo());
      if (allDecided) {
        eventDispatcher.get(IntakeApplicationEvents.class).postDisposeIntakeApplication(this);
      }
    }
  }
}
