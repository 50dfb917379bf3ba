/*
 * Builds and creates an application case for an intake application, and decides how the method of
 * application, application date and referral details are filled from the channel the intake
 * application came through. createCase reads the intake application by its reference. For online
 * applications it fills the case directly; for other channels it opens the intake schema's
 * datastore and reads the root application entity, using the three helper methods to derive the
 * method of application and filing dates. It ends by passing the primary client, then the other
 * clients, to createCaseForIntake together with an online flag.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.commonintake.codetable.impl.CIRREFERRALREASONEntry;
import norvora.commonintake.codetable.impl.METHODOFAPPLICATIONEntry;
import norvora.commonintake.codetable.impl.REFERRALSOURCEEntry;
import norvora.datastore.impl.Datastore;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.NoSuchAttributeException;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.applicationprocessing.impl.IntakeCaseCreationStrategy;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.List;

class ApplicationCaseIntakeCaseCreationStrategyImpl
  extends IntakeCaseCreationStrategy {

  /**
   * Supplies a new ApplicationCase for each createCase call; that instance is filled, created and
   * returned.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  /**
   * Reads the intake application by reference, which supplies the channel, schema name, root
   * entity ID and stored filing date.
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  // ___________________________________________________________________________
  /**
   * Intake case creation strategy method for application case program type.
   * It sets the common fields and calls the methods to set application case
   * specific information post which calls the create case method on the
   * application case to create the case.
   *
   * @param programType
   * Application case program type.
   * @param reference
   * Intake application reference.
   * @param primaryClient
   * Primary client.
   * @param clients
   * Collection of other clients.
   * @return The new case header instance.
   *
   * @throws AppException
   * Framework Exception.
   * @throws InformationalException
   * Framework Exception.
   */
  @Override
  public CaseHeader createCase(final ProgramType programType,
    final String reference, final ConcernRole primaryClient,
    final List<ConcernRole> clients) throws AppException,
      InformationalException {

    final ApplicationCase applicationCase =
      applicationCaseDAO.newInstance();

    final IntakeApplication intakeApplication =
      intakeApplicationDAO.readByReference(reference);

    final IntakeApplicationType intakeApplicationType =
      intakeApplication.getIntakeApplicationType();

    final ApplicationChannelEntry applicationChannelEntry =
      intakeApplicationType.getApplicationChannel();

    // The program type's case configuration is cast to ApplicationCaseAdmin, so this strategy
    // expects a program type configured for application cases.
    applicationCase.setApplicationCaseAdmin(
      (ApplicationCaseAdmin) programType.getCaseConfiguration());

    applicationCase.setSubmittedDateTime(DateTime.getCurrentDateTime());
    applicationCase.setApplicationReference(reference);
    boolean onlineApplicationInd = false;

    // Online applications take nothing from the datastore: the method is fixed to ONLINE and the
    // date comes from the intake application, or today when it has no filing date.
    if (applicationChannelEntry.equals(ApplicationChannelEntry.ONLINE)) {
      applicationCase
        .setMethodOfApplication(METHODOFAPPLICATIONEntry.ONLINE);
      applicationCase
        .setApplicationDate(getFilingDateFromIntakeApplication(intakeApplication));
      onlineApplicationInd = true;
    } else {

      // For other channels the application details live in the datastore named by the intake
      // schema, starting at the root entity the intake application points to.
      final String schemaName = intakeApplicationType.getIntakeSchemaName();
      final Datastore datastore = DatastoreHelper.openDatastore(schemaName);
      final long rootEntityID = intakeApplication.getRootEntityID();
      final Entity applicationEntity = datastore.readEntity(rootEntityID);

      applicationCase.setMethodOfApplication(getMethodOfApplication(applicationEntity));
      final Date filingDateFromDatastore =
        getFilingDateFromDatastore(applicationEntity);

      // A filing date recorded in the datastore takes precedence. When it is later than the intake
      // application's date, the intake application is also updated to it and saved with its own
      // version number, so the two records agree.
      if (!filingDateFromDatastore.isZero()) {
        final Date filingDate =
          getFilingDateFromIntakeApplication(intakeApplication);

        if (!filingDate.isZero() && filingDateFromDatastore.after(filingDate)) {
          intakeApplication.setFilingDate(filingDateFromDatastore);
          intakeApplication.modify(intakeApplication.getVersionNo());
        }
        applicationCase.setApplicationDate(filingDateFromDatastore);
      } else {
        // With no filing date in the datastore, the intake application's filing date is used, or
        // today when that is zero too.
        applicationCase
          .setApplicationDate(
            getFilingDateFromIntakeApplication(intakeApplication));
      }

      onlineApplicationInd = false;

      // Starts empty, so a missing referral record just leaves the referral fields unset.
      Entity[] referrals = new Entity[0];
      try {
        referrals = applicationEntity
          .getChildEntities(datastore.getEntityType("ApplicationCase"));
      } catch (final RecordNotFoundException recordNotFound) {
        // No referral details recorded; continue without them.
      }

      // Referral details are copied only when exactly one referral child exists; with none, or
      // with two or more, every referral field stays unset.
      if ((referrals.length > 0) && (referrals.length < 2)) {
        final Entity referral = referrals[0];

        final String referralReason =
          (String) referral.getTypedAttribute("referralReason");

        // Code table lookups run only for non-empty codes, while referredBy and description are
        // copied as read, even when empty.
        if (!StringHelper.isEmpty(referralReason)) {
          applicationCase.setReferralReason(
            CIRREFERRALREASONEntry.get(referralReason));
        }
        final String referralSource =
          (String) referral.getTypedAttribute("referralSource");

        if (!StringHelper.isEmpty(referralSource)) {
          applicationCase
            .setReferralSource(REFERRALSOURCEEntry.get(referralSource));
        }
        applicationCase
          .setReferredBy((String) referral.getTypedAttribute("referredBy"));
        applicationCase.setReferralSourceDescription(
          (String) referral.getTypedAttribute("description"));
      }
    }
    // The primary client goes first, followed by the other clients in their given order.
    final List<ConcernRole> clientList = new ArrayList<ConcernRole>();
    clientList.add(primaryClient);
    clientList.addAll(clients);

    applicationCase.createCaseForIntake(clientList, onlineApplicationInd);

    return applicationCase;
  }

  /**
   * Returns the intake application's filing date, or the current date when it holds the zero date,
   * so the result is never the zero date.
   */
  Date getFilingDateFromIntakeApplication(
    final IntakeApplication intakeApplication) {

    if (!intakeApplication.getFilingDate().equals(Date.kZeroDate)) {
      return intakeApplication.getFilingDate();
    }
    return Date.getCurrentDate();
  }

  /**
   * A missing attribute and an empty value both give PAPER; any other value is looked up in the
   * method of application code table.
   */
  METHODOFAPPLICATIONEntry getMethodOfApplication(
    final Entity applicationEntity) {
    String methodOfApplicationCode = "";
    try {
      methodOfApplicationCode = applicationEntity
        .getAttribute("methodOfApplication");
    } catch (final NoSuchAttributeException ex) {
      methodOfApplicationCode = "";
    }

    if (!StringHelper.isEmpty(methodOfApplicationCode)) {
      return METHODOFAPPLICATIONEntry.get(methodOfApplicationCode);
    }
    return METHODOFAPPLICATIONEntry.PAPER;
  }

  /**
   * Returns the zero date when the attribute is missing, null or zero, so callers can test isZero
   * to tell whether a filing date was recorded.
   */
  Date getFilingDateFromDatastore(final Entity applicationEntity) {

    Date filingDate;
    try {
      filingDate =
        (Date) applicationEntity.getTypedAttribute("filingDate");
    } catch (final NoSuchAttributeException ex) {
      filingDate = Date.kZeroDate;
    }

    if ((null != filingDate) && !filingDate.isZero()) {
      return filingDate;
    }
    return Date.kZeroDate;
  }

}
