/*
 * Works out which evidence types matter for authorising programs on an application case and
 * returns the case's evidence records of those types. The single-program
 * getAuthorisationEvidenceSet gathers candidate types from the integrated case type, the program's
 * product and its outcome plan. Where the program type's own evidence types overlap the integrated
 * case and product types, it narrows each source to them. It then hands the combined types to
 * retrieveEvidenceInstances and the per-source types to filterEvidence. retrieveEvidenceInstances
 * reads in-progress, pending-removal and active evidence, while filterEvidence keeps records whose
 * participant is an active case member or, for product types, a product delivery client. The list
 * overload skips the narrowing, the outcome plan types and the participant filtering.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.EVIDENCEDESCRIPTORSTATUSEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.evidencebroker.impl.CIREvidenceActivationHooks;
import norvora.commonintake.impl.ApplicationCase;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.ECActiveEvidenceDtls;
import norvora.core.sl.infrastructure.struct.ECActiveEvidenceDtlsList;
import norvora.core.sl.infrastructure.struct.ECWIPDtls;
import norvora.core.sl.infrastructure.struct.ECWIPNewAndUpdateDtls;
import norvora.core.sl.infrastructure.struct.ECWIPRemoveDtls;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.sl.struct.SharedEvidenceTypeDetails;
import norvora.core.sl.struct.SharedEvidenceTypeDetailsList;
import norvora.core.sl.struct.SharingPartyKey;
import norvora.core.struct.CaseKey;
import norvora.evidence.impl.CaseConfigurationEvidenceLink;
import norvora.evidence.impl.CaseConfigurationEvidenceLinkDAO;
import norvora.evidence.impl.EvidenceTypeFactory;
import norvora.evidence.util.impl.EvidenceRecord;
import norvora.evidencetypeslink.facade.fact.EvidenceTypesLinkFactory;
import norvora.evidencetypeslink.facade.intf.EvidenceTypesLink;
import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCase;
import norvora.piwrapper.caseconfiguration.impl.AdminIntegratedCaseDAO;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Retrieves the evidence records of an application case that are relevant to the
 * authorisation of its programs.
 *
 */
class AuthorisationEvidenceImpl implements AuthorisationEvidence {

  /**
   * Reads the active admin integrated case for a product category; its ID is the sharing party
   * used in getICEvidenceTypes.
   */
  @Inject
  private AdminIntegratedCaseDAO adminIntegratedCaseDAO;

  /**
   * Supplies the active evidence links of the case configuration, and only types found there can
   * be returned (see isEvidenceRequiredForAuthorisation).
   */
  @Inject
  private CaseConfigurationEvidenceLinkDAO caseConfigurationEvidenceLinkDAO;

  /**
   * Asked for one EvidenceRecord for each evidence item copied out of the evidence controller
   * lists.
   */
  @Inject
  private Provider<EvidenceRecord> evidenceRecordProvider;

  /**
   * Gives the evidence types from another source; retrieveEvidenceInstances admits them alongside
   * the target types, and filterEvidence keeps them for active case members.
   */
  @Inject
  CIREvidenceActivationHooks cirEvidenceHook;

  /**
   * Determines the evidence types relevant to the program's integrated case, product and
   * outcome plan, and returns the matching evidence records of the application case.
   *
   * @param applicationCase          Application Case to be processed
   * @param intakeProgramApplication Program application being authorised
   * @param pdClients                Clients of the product delivery
   * @return Set of evidence records relevant to the authorisation
   * @throws AppException           INTERNAL CONSTANT : Generic application exception where
   *                                    a more specific exception cannot be thrown.
   * @throws InformationalException INTERNAL CONSTANT : Generic container for
   *                                    information messages. This exception is always
   *                                    rolled back.
   */
  @Override
  public Set<EvidenceRecord> getAuthorisationEvidenceSet(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication, List<ConcernRole> pdClients) throws AppException,
    InformationalException {

    // Whose integrated case type is used depends on the program authorisation strategy (see
    // getICType).
    PRODUCTCATEGORYEntry icType = getICType(applicationCase, intakeProgramApplication);


    // The three per-source sets are narrowed below, and filterEvidence then uses them to decide
    // which participants a record of each type must belong to.
    Set<CASEEVIDENCEEntry> targetICEvTypesTemp = new HashSet<>();
    Set<CASEEVIDENCEEntry> targetPDEvTypesTemp = new HashSet<>();
    Set<CASEEVIDENCEEntry> targetEvTypesTemp = new HashSet<>();
    Set<CASEEVIDENCEEntry> targetOPEvTypesTemp = new HashSet<>();

    // NOT_SPECIFIED means there is no integrated case type, so no admin integrated case is read
    // and the integrated case set stays empty.
    if (!icType.equals(PRODUCTCATEGORYEntry.NOT_SPECIFIED)) {

      targetICEvTypesTemp.addAll(getICEvidenceTypes(icType));
      targetEvTypesTemp.addAll(targetICEvTypesTemp);
    }

    // Product types are added only when the program type has a product with a non-zero ID.
    if (isProductConfigured(intakeProgramApplication)) {

      targetPDEvTypesTemp
        .addAll(getProductEvidenceTypes(intakeProgramApplication.getProgramType().getProduct()));
      targetEvTypesTemp.addAll(targetPDEvTypesTemp);
    }


    Set<CASEEVIDENCEEntry> targetEvTypes = new HashSet<>();
    // At this point targetEvTypesTemp holds the union of integrated case and product types, and
    // only the program type's own types that fall in that union are kept.
    List<CASEEVIDENCEEntry> programEvTypes = intakeProgramApplication.getProgramType().getEvidenceTypes();

    for (final CASEEVIDENCEEntry programEvType : programEvTypes) {

      if (targetEvTypesTemp.contains(programEvType)) {

        targetEvTypes.add(programEvType);
      }
    }

    // Outcome plan types are gathered only after the program-type intersection above, so they
    // do not decide whether the fallback below applies.
    if (isOutcomePlanConfigured(applicationCase, intakeProgramApplication)) {

      targetOPEvTypesTemp.addAll(getOutcomePlanEvidenceTypes(applicationCase, intakeProgramApplication));
      targetEvTypesTemp.addAll(targetOPEvTypesTemp);
    }

    // When no program type overlaps, every candidate type is targeted and the per-source sets stay
    // unnarrowed; e.g. program types {Z}, integrated case {A,X}, product {B}, outcome plan {C,Y}
    // give targetEvTypes {A,X,B,C,Y}.
    if (targetEvTypes.isEmpty()) {

      targetEvTypes.addAll(targetICEvTypesTemp);
      targetEvTypes.addAll(targetPDEvTypesTemp);
      targetEvTypes.addAll(targetOPEvTypesTemp);
    } else {

      // Each source is cut down to the program type's types; e.g. program types {A,B,C},
      // integrated case {A,X}, product {B}, outcome plan {C,Y} give {A}, {B} and {C}.
      Set<CASEEVIDENCEEntry> targetICProgramTypesTemp = determineICProgramTypes(programEvTypes,
        targetICEvTypesTemp);
      Set<CASEEVIDENCEEntry> targetPDProgramTypesTemp = determinePDProgramTypes(programEvTypes,
        targetPDEvTypesTemp);
      Set<CASEEVIDENCEEntry> targetOPProgramTypesTemp = determineOPProgramTypes(programEvTypes,
        targetOPEvTypesTemp);

      // The sets are cleared and refilled so that filterEvidence sees only the narrowed per-source
      // types.
      targetICEvTypesTemp.clear();
      targetPDEvTypesTemp.clear();
      targetOPEvTypesTemp.clear();

      if (!targetICProgramTypesTemp.isEmpty()) {

        targetICEvTypesTemp.addAll(targetICProgramTypesTemp);
      }
      if (!targetPDProgramTypesTemp.isEmpty()) {

        targetPDEvTypesTemp.addAll(targetPDProgramTypesTemp);
      }
      if (!targetOPProgramTypesTemp.isEmpty()) {

        targetOPEvTypesTemp.addAll(targetOPProgramTypesTemp);
        // Narrowed integrated case and product types are already in targetEvTypes from the
        // intersection, but outcome plan types are not, so they are added here; the example above
        // ends with {A,B,C}.
        targetEvTypes.addAll(targetOPProgramTypesTemp);
      }
    }

    // Records are fetched for the combined types first and then split again by source, so a type
    // left out of every per-source set is fetched but then dropped.
    Set<EvidenceRecord> evidenceSet = retrieveEvidenceInstances(applicationCase,
      targetEvTypes, intakeProgramApplication, pdClients);

    Set<EvidenceRecord> finalEvidenceSet = filterEvidence(evidenceSet,
      applicationCase, pdClients, targetICEvTypesTemp,
      targetPDEvTypesTemp, targetOPEvTypesTemp);

    return finalEvidenceSet;
  }

  /**
   * Provides the correct Integrated case type against which the evidence is validated
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @return
   */
  private PRODUCTCATEGORYEntry getICType(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication) {

    // The APPLICATION strategy takes the application case admin's integrated case type; any other
    // strategy value takes the program type's.
    return applicationCase.getApplicationCaseAdmin()
      .getProgramAuthorizationStrategy()
      .equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION)
        ? applicationCase.getApplicationCaseAdmin().getIntegratedCaseType()
        : intakeProgramApplication.getProgramType().getIntegratedCaseType();

  }

  /**
   * This will compute all the Program Delivery type evidence
   *
   * @param programEvTypes
   * @param targetPDEvTypes
   * @return
   */
  private Set<CASEEVIDENCEEntry> determinePDProgramTypes(List<CASEEVIDENCEEntry> programEvTypes,
    Set<CASEEVIDENCEEntry> targetPDEvTypes) {

    // Builds the intersection of the program type's evidence types with the product types by
    // walking the list; duplicates in the list collapse, and an empty list gives an empty set.
    Set<CASEEVIDENCEEntry> targetPDProgramTypes = new HashSet<>();

    for (final CASEEVIDENCEEntry evType : programEvTypes) {

      if (targetPDEvTypes.contains(evType)) {

        targetPDProgramTypes.add(evType);
      }
    }

    return targetPDProgramTypes;
  }

  /**
   * This will compute all the Integrated type evidence
   *
   * @param programEvTypes
   * @param targetICEvTypes
   * @return targetICProgramTypes
   */
  private Set<CASEEVIDENCEEntry> determineICProgramTypes(List<CASEEVIDENCEEntry> programEvTypes,
    Set<CASEEVIDENCEEntry> targetICEvTypes) {

    // Same intersection as determinePDProgramTypes, applied to the integrated case types.
    Set<CASEEVIDENCEEntry> targetICProgramTypes = new HashSet<>();

    for (final CASEEVIDENCEEntry evType : programEvTypes) {

      if (targetICEvTypes.contains(evType)) {

        targetICProgramTypes.add(evType);
      }
    }

    return targetICProgramTypes;
  }


  /**
   * Combines the integrated case, other source, product delivery and outcome plan evidence
   * filtered by their participants.
   */
  private Set<EvidenceRecord> filterEvidence(Set<EvidenceRecord> evidenceSet, ApplicationCase applicationCase,
    List<ConcernRole> pdClients, Set<CASEEVIDENCEEntry> targetICEvTypes,
    Set<CASEEVIDENCEEntry> targetPDEvTypes, Set<CASEEVIDENCEEntry> targetOPEvTypes) throws AppException, InformationalException {

    Set<EvidenceRecord> finalEvidenceSet = new HashSet<>();
    Set<CASEEVIDENCEEntry> targetOtherEVTypes = new HashSet<>();
    // These other-source types are filtered like integrated case types, against active case
    // members.
    targetOtherEVTypes = cirEvidenceHook.getEvidenceTypesFromOtherSource();
    // Integrated case evidence counts only when its participant is an active member of the
    // application case.
    Set<EvidenceRecord> finalICEvidenceSet = filterEvidenceForIC(evidenceSet, targetICEvTypes,
      applicationCase);

    Set<EvidenceRecord> finalOtherEvidenceSet = filterEvidenceForIC(evidenceSet, targetOtherEVTypes,
      applicationCase);


    // With a null or empty client list, records whose type is only in the product set are left
    // out, even if they were retrieved.
    if (pdClients != null && !pdClients.isEmpty()) {

      Set<EvidenceRecord> finalPDEvidenceSet = filterEvidenceForPD(evidenceSet,
        targetPDEvTypes, pdClients);

      finalEvidenceSet.addAll(finalPDEvidenceSet);
    }

    // The result is the union of the four filtered sets.
    finalEvidenceSet.addAll(finalICEvidenceSet);
    finalEvidenceSet.addAll(finalOtherEvidenceSet);

    Set<EvidenceRecord> finalOPEvidenceSet = filterEvidenceForOP(evidenceSet,
      targetOPEvTypes, applicationCase);
    finalEvidenceSet.addAll(finalOPEvidenceSet);

    return finalEvidenceSet;
  }

  /**
   * Keeps records whose type is a product type and whose participant ID matches one of the given
   * clients' IDs; the IDs are first gathered into a set so each record costs one lookup.
   */
  private Set<EvidenceRecord> filterEvidenceForPD(Set<EvidenceRecord> evidenceSet,
    Set<CASEEVIDENCEEntry> targetPDEvTypes, List<ConcernRole> pdClients) {

    Set<EvidenceRecord> finalPDEvidenceSet = new HashSet<>();
    Set<Long> concernRoles = new HashSet<Long>();

    for (final ConcernRole concernRole : pdClients) {

      concernRoles.add(concernRole.getID());
    }

    for (final EvidenceRecord record : evidenceSet) {

      if (targetPDEvTypes.contains(record.getEvidenceType()) && (concernRoles.contains(record.getParticipantID()))) {

        finalPDEvidenceSet.add(record);
      }
    }

    return finalPDEvidenceSet;
  }

  /**
   * Keeps records whose type is in the given set and whose participant is an active member of the
   * application case; it serves both integrated case and other-source types.
   */
  private Set<EvidenceRecord> filterEvidenceForIC(Set<EvidenceRecord> evidenceSet,
    Set<CASEEVIDENCEEntry> targetICEvTypes, ApplicationCase appCase) {

    Set<EvidenceRecord> finalICEvidenceSet = new HashSet<>();
    Set<Long> concernRoles = new HashSet<Long>();

    // Active members are listed again on each call, so one filterEvidence call lists them three
    // times.
    for (final CaseParticipantRole cpr : appCase.listActiveCaseMembers()) {
        {
          concernRoles.add(cpr.getConcernRole().getID());
      }
    }

    for (final EvidenceRecord record : evidenceSet) {

      if (targetICEvTypes.contains(record.getEvidenceType()) && (concernRoles.contains(record.getParticipantID()))) {

        finalICEvidenceSet.add(record);
      }
    }

    return finalICEvidenceSet;
  }

  /**
   * This method retrieves all {@link EvidenceRecord} information of the application case
   * (in-progress, pending removal and active) whose evidence types are required for authorisation.
   *
   * @param applicationCase     Application Case Info
   * @param targetEvTypes       Evidence types targeted for authorisation
   * @param program         ProgramApplID information
   * @return Set of evidence records
   */
  private Set<EvidenceRecord> retrieveEvidenceInstances(ApplicationCase applicationCase,
    Set<CASEEVIDENCEEntry> targetEvTypes, IntakeProgramApplication program, List<ConcernRole> pdClients)
    throws AppException, InformationalException {

    // Builds records from in-progress evidence (new and updated), pending removals and active
    // evidence, in that order, keeping only types that pass isEvidenceRequiredForAuthorisation.
    final Set<EvidenceRecord> evidenceRecords = new HashSet<>();

    final EvidenceController evidenceControllerObj = EvidenceControllerFactory.newInstance();

    final EvidenceDescriptor evidenceDecscriptorObj = EvidenceDescriptorFactory.newInstance();

    final CaseIDKey caseIDKey = new CaseIDKey();

    caseIDKey.caseID = applicationCase.getID();

    // Descriptors for all evidence on the case are loaded once and indexed by descriptor ID, so
    // the loops below can find status, correction set, succession and participant without further
    // reads.
    final EvidenceDescriptorDtlsList list = evidenceDecscriptorObj.searchByCaseID(caseIDKey);

    final Map<Long, EvidenceDescriptorDtls> evidenceDescriptorMap = new HashMap<Long, EvidenceDescriptorDtls>();

    for (final EvidenceDescriptorDtls dtls : list.dtls) {

      evidenceDescriptorMap.put(dtls.evidenceDescriptorID, dtls);
    }

    final CaseKey key = new CaseKey();
    key.caseID = applicationCase.getID();

    // These case configuration types gate every record; a target type missing from them is never
    // returned.
    final Set<CASEEVIDENCEEntry> appEvTypes = getApplicationEvidenceTypes(applicationCase, program);

    //get the other evidence source here
    Set<CASEEVIDENCEEntry> extEvSource = new HashSet<>();
    extEvSource = cirEvidenceHook.getEvidenceTypesFromOtherSource();


    final ECActiveEvidenceDtlsList activeList = evidenceControllerObj.listActive(key);

    // Holds the shared instance IDs of the in-progress and pending-removal records kept, so the
    // active loop can skip their active counterparts; both loops must therefore run before the
    // active loop.
    final Set<Long> sharedInstanceSet = new HashSet<>();

    final ECWIPDtls eCWIPDtls = evidenceControllerObj.listWorkInProgress(key);

    // New and updated in-progress evidence takes its status and other details from its descriptor.
    for (final ECWIPNewAndUpdateDtls newAndUpdatedDtls : eCWIPDtls.newAndUpdateList.dtls) {

      final CASEEVIDENCEEntry evType = CASEEVIDENCEEntry.get(newAndUpdatedDtls.evidenceType);

      if (isEvidenceRequiredForAuthorisation(targetEvTypes, appEvTypes, extEvSource, evType))
       {

        final EvidenceDescriptorDtls dtls = evidenceDescriptorMap
          .get(newAndUpdatedDtls.evidenceDescriptorID);
        sharedInstanceSet.add(dtls.sharedInstanceID);

        final EvidenceRecord evidenceRecord = evidenceRecordProvider.get();

        evidenceRecord.setEvidenceID(newAndUpdatedDtls.evidenceID);
        evidenceRecord.setEvidenceType(CASEEVIDENCEEntry.get(newAndUpdatedDtls.evidenceType));
        evidenceRecord.setStatus(EVIDENCEDESCRIPTORSTATUSEntry.get(dtls.statusCode));
        evidenceRecord.setCorrectionSetID(dtls.correctionSetID);
        evidenceRecord.setEvidenceDescriptorID(dtls.evidenceDescriptorID);
        evidenceRecord.setSuccessionID(dtls.successionID);
        evidenceRecord.setParticipantID(dtls.participantID);

        evidenceRecords.add(evidenceRecord);
      }
    }

    // Evidence awaiting removal is still returned, but flagged with setPendingRemoval.
    for (final ECWIPRemoveDtls removeDtls : eCWIPDtls.removeList.dtls) {

      final CASEEVIDENCEEntry evType = CASEEVIDENCEEntry.get(removeDtls.evidenceType);

      if (isEvidenceRequiredForAuthorisation(targetEvTypes, appEvTypes, extEvSource, evType)) {


        final EvidenceDescriptorDtls dtls = evidenceDescriptorMap.get(removeDtls.evidenceDescriptorID);
        sharedInstanceSet.add(dtls.sharedInstanceID);

        final EvidenceRecord evidenceRecord = evidenceRecordProvider.get();

        evidenceRecord.setEvidenceID(removeDtls.evidenceID);
        evidenceRecord.setEvidenceType(CASEEVIDENCEEntry.get(removeDtls.evidenceType));
        evidenceRecord.setStatus(EVIDENCEDESCRIPTORSTATUSEntry.get(dtls.statusCode));
        evidenceRecord.setCorrectionSetID(dtls.correctionSetID);
        evidenceRecord.setEvidenceDescriptorID(dtls.evidenceDescriptorID);
        evidenceRecord.setSuccessionID(dtls.successionID);
        evidenceRecord.setParticipantID(dtls.participantID);
        evidenceRecord.setPendingRemoval(true);
        evidenceRecords.add(evidenceRecord);
      }
    }

    // Active evidence is added last, unless a record with the same shared instance was already
    // taken from work in progress.
    for (final ECActiveEvidenceDtls activeDtls : activeList.dtls) {

      final CASEEVIDENCEEntry evType = CASEEVIDENCEEntry.get(activeDtls.evidenceType);
      final EvidenceDescriptorDtls dtls = evidenceDescriptorMap.get(activeDtls.evidenceDescriptorID);
      // The descriptor is dereferenced only when the type check passes, because of the
      // short-circuit &&; e.g. an active record and an in-progress update that both have shared
      // instance 7 yield only the in-progress record.
      if (isEvidenceRequiredForAuthorisation(targetEvTypes, appEvTypes, extEvSource, evType)
        && !sharedInstanceSet.contains(dtls.sharedInstanceID)) {

        final EvidenceRecord evidenceRecord = evidenceRecordProvider.get();

        evidenceRecord.setEvidenceID(activeDtls.evidenceID);
        evidenceRecord.setEvidenceType(CASEEVIDENCEEntry.get(activeDtls.evidenceType));
        evidenceRecord.setStatus(EVIDENCEDESCRIPTORSTATUSEntry.get(dtls.statusCode));
        evidenceRecord.setCorrectionSetID(dtls.correctionSetID);
        evidenceRecord.setEvidenceDescriptorID(dtls.evidenceDescriptorID);
        evidenceRecord.setSuccessionID(dtls.successionID);
        evidenceRecord.setParticipantID(dtls.participantID);

        evidenceRecords.add(evidenceRecord);

      }
    }

    return evidenceRecords;
  }

  /**
   * A type passes only if it is linked to the case configuration and is either a target type or an
   * other-source type; e.g. a target type absent from appEvTypes gives false.
   */
  private boolean isEvidenceRequiredForAuthorisation(Set<CASEEVIDENCEEntry> targetEvTypes,
    Set<CASEEVIDENCEEntry> appEvTypes, Set<CASEEVIDENCEEntry> extEvSource, CASEEVIDENCEEntry evType) {
    return (targetEvTypes.contains(evType) && appEvTypes.contains(evType))
      || (extEvSource.contains(evType) && appEvTypes.contains(evType));
  }

  /**
   *
   * Retrieves all evidence types for an integrated case associated with {@link PRODUCTCATEGORYEntry}
   *
   * @param icType {@link PRODUCTCATEGORYEntry}
   * @return Set of evidence types
   * @throws AppException AppException
   * @throws InformationalException InformationalException
   */
  private Set<CASEEVIDENCEEntry> getICEvidenceTypes(PRODUCTCATEGORYEntry icType)
    throws AppException, InformationalException {

    final Set<CASEEVIDENCEEntry> evTypes = new HashSet<>();



    // The admin integrated case is looked up by the product category used as the integrated case
    // type.
    final AdminIntegratedCase adminIntegratedCase = adminIntegratedCaseDAO.readActiveByProductCategoryCode(icType);

    final SharingPartyKey partyKey = new SharingPartyKey();
    // The sharing party is keyed by a case type code plus an ID, here the integrated case code and
    // the admin integrated case's ID.
    partyKey.sharingPartyCaseType = CASETYPECODEEntry.INTEGRATEDCASE.getCode();
    partyKey.sharingPartyID = adminIntegratedCase.getID();

    final SharedEvidenceTypeDetailsList sharingList = EvidenceTypeFactory.newInstance()
      .listEvidenceForSharingParty(partyKey);

    for (final SharedEvidenceTypeDetails details : sharingList.listDetails) {

      evTypes.add(CASEEVIDENCEEntry.get(details.evidenceType));
    }

    return evTypes;

  }

  /**
   *
   * Retrieves all evidence types for a product associated with given product {@link Product}
   *
   * @param product Product
   * @return Set of evidence types
   * @throws AppException AppException
   * @throws InformationalException InformationalException
   */
  private Set<CASEEVIDENCEEntry> getProductEvidenceTypes(Product product) throws AppException, InformationalException {

    final Set<CASEEVIDENCEEntry> evTypes = new HashSet<>();

    final SharingPartyKey partyKey = new SharingPartyKey();
    // Same lookup as for integrated cases, keyed by the product delivery case type code and the
    // product's ID.
    partyKey.sharingPartyCaseType = CASETYPECODEEntry.PRODUCTDELIVERY.getCode();
    partyKey.sharingPartyID = product.getID();

    final SharedEvidenceTypeDetailsList sharingList = EvidenceTypeFactory.newInstance()
      .listEvidenceForSharingParty(partyKey);

    for (final SharedEvidenceTypeDetails details : sharingList.listDetails) {

      evTypes.add(CASEEVIDENCEEntry.get(details.evidenceType));
    }

    return evTypes;
  }

  /**
   *
   * Retrieves all evidence types linked to the case configuration of the given application case
   * {@link CaseConfigurationEvidenceLink}
   *
   * @param applicationCase the application case
   * @param program the program application
   * @return Set of evidence types
   */
  Set<CASEEVIDENCEEntry> getApplicationEvidenceTypes(ApplicationCase applicationCase, IntakeProgramApplication program) {

    // Only the application case's admin case configuration is read, so the null program passed by
    // the list overload is never dereferenced.
    final Set<CASEEVIDENCEEntry> evTypes = new HashSet<>();
    final List<CaseConfigurationEvidenceLink> links = caseConfigurationEvidenceLinkDAO
      .listActive(applicationCase.getAdminCaseConfiguration());
    for (final CaseConfigurationEvidenceLink link : links) {

      evTypes.add(link.getEvidenceType().getEvidenceType());
    }

    return evTypes;
  }


  /**
   * Checks if a Product is configured for the Program member
   *
   * @param intakeProgram Program AppID object
   * @return boolean True if a product is configured
   */
  private boolean isProductConfigured(IntakeProgramApplication intakeProgram) {

    // A product counts as configured only when it is present and its ID is non-zero; an ID of 0 is
    // treated as having no product.
    if (intakeProgram.getProgramType().getProduct() != null
      && intakeProgram.getProgramType().getProduct().getID() != 0) {
      return true;
    }
    return false;
  }

  /**
   * Retrieves all evidence types for outcome plan
   *
   * @param applicationCase the application case
   * @param intakeProgram the program application
   * @return Set of evidence types
   */
  private Set<CASEEVIDENCEEntry> getOutcomePlanEvidenceTypes(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgram) throws AppException, InformationalException {

    final Set<CASEEVIDENCEEntry> evTypes = new HashSet<>();

    final EvidenceTypesLink evidenceTypesLink = EvidenceTypesLinkFactory
      .newInstance();

    final CaseAdminKey key = new CaseAdminKey();
    // The outcome plan type follows the same strategy rule as getICType: the application case
    // admin's under APPLICATION, the program type's otherwise.
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION
      .equals(applicationCase.getApplicationCaseAdmin().getProgramAuthorizationStrategy()))
    {
      key.caseAdminID = applicationCase.getApplicationCaseAdmin().getOutcomePlanType();
    } else {
      key.caseAdminID = intakeProgram.getProgramType().getOutcomePlanType();
    }
    // The outcome plan type ID together with the outcome plan case type code selects the evidence
    // type links.
    key.caseType = CASETYPECODEEntry.OUTCOME_PLAN.getCode();


    final EvidenceTypeLinkDetailsList list = evidenceTypesLink.listEvidenceLinks(key);

    for (final EvidenceTypeLinkDetails evidenceTypeLinkDetails : list.dtlsList)
     {

      evTypes.add(CASEEVIDENCEEntry.get(evidenceTypeLinkDetails.evidenceTypeCode));
    }

    return evTypes;

  }

  /**
   * Checks if an OP is configured for the Program member
   *
   * @param intakeProgram Program AppID object
   * @return boolean True if an outcome plan is configured
   */
  private boolean isOutcomePlanConfigured(ApplicationCase applicationCase, IntakeProgramApplication intakeProgram) {

    // Unlike getICType, the PROGRAM strategy is tested explicitly, so a strategy that is neither
    // APPLICATION nor PROGRAM yields false.
    if (PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION
      .equals(applicationCase.getApplicationCaseAdmin().getProgramAuthorizationStrategy())
      && !OUTCOMEPLANSTRATEGYEntry.NOT_SPECIFIED
        .equals(applicationCase.getApplicationCaseAdmin().getOutcomePlanStrategy()))
    {

      return true;
    } else if (PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM
      .equals(applicationCase.getApplicationCaseAdmin().getProgramAuthorizationStrategy())
      && !OUTCOMEPLANSTRATEGYEntry.NOT_SPECIFIED
        .equals(intakeProgram.getProgramType().getOutcomePlanStrategy()))
    {

      return true;
    }

    return false;
  }

  /**
   * This will compute all the Outcome Plan type evidence
   *
   * @param programEvTypes
   * @param targetOPEvTypes
   * @return
   */
  private Set<CASEEVIDENCEEntry> determineOPProgramTypes(List<CASEEVIDENCEEntry> programEvTypes,
    Set<CASEEVIDENCEEntry> targetOPEvTypes) {

    Set<CASEEVIDENCEEntry> targetOPProgramTypes = new HashSet<>();

    for (final CASEEVIDENCEEntry evType : programEvTypes) {

      if (targetOPEvTypes.contains(evType)) {

        targetOPProgramTypes.add(evType);
      }
    }

    return targetOPProgramTypes;
  }

  /**
   * Applies the same active-case-member rule as filterEvidenceForIC, here to the outcome plan
   * types.
   */
  private Set<EvidenceRecord> filterEvidenceForOP(Set<EvidenceRecord> evidenceSet,
    Set<CASEEVIDENCEEntry> targetOPEvTypes, ApplicationCase appCase) {

    Set<EvidenceRecord> finalOPEvidenceSet = new HashSet<>();
    Set<Long> concernRoles = new HashSet<Long>();

    for (final CaseParticipantRole cpr : appCase.listActiveCaseMembers()) {
      {
        concernRoles.add(cpr.getConcernRole().getID());
      }
    }

    for (final EvidenceRecord record : evidenceSet) {

      if (targetOPEvTypes.contains(record.getEvidenceType()) && (concernRoles.contains(record.getParticipantID()))) {

        finalOPEvidenceSet.add(record);
      }
    }

    return finalOPEvidenceSet;
  }

  /**
   * Handles several program applications at once, targeting the union of integrated case and
   * product types with no narrowing by program type, no outcome plan types and no participant
   * filtering.
   */
  @Override
  public Set<EvidenceRecord> getAuthorisationEvidenceSet(ApplicationCase applicationCase,
    List<IntakeProgramApplication> intakeProgramApplicationList, Set<ConcernRole> pdClients)
    throws AppException, InformationalException {

    // Here the integrated case type always comes from the application case admin, whatever the
    // authorisation strategy.
    final PRODUCTCATEGORYEntry icType = applicationCase.getApplicationCaseAdmin().getIntegratedCaseType();

    Set<CASEEVIDENCEEntry> targetICEvTypesTemp = new HashSet<>();
    Set<CASEEVIDENCEEntry> targetPDEvTypesTemp = new HashSet<>();
    Set<CASEEVIDENCEEntry> targetEvTypesTemp = new HashSet<>();

    if (!icType.equals(PRODUCTCATEGORYEntry.NOT_SPECIFIED)) {

      targetICEvTypesTemp.addAll(getICEvidenceTypes(icType));
      targetEvTypesTemp.addAll(targetICEvTypesTemp);
    }

    for (final IntakeProgramApplication program : intakeProgramApplicationList) {
      if (isProductConfigured(program)) {

        // Product types accumulate across all programs that have a configured product.
        targetPDEvTypesTemp.addAll(getProductEvidenceTypes(program.getProgramType().getProduct()));
        targetEvTypesTemp.addAll(targetPDEvTypesTemp);
      }
    }

    final Set<CASEEVIDENCEEntry> targetEvTypes = new HashSet<>();

    // targetEvTypes was just created and is empty, so this branch always runs.
    if (targetEvTypes.isEmpty()) {
      targetEvTypes.addAll(targetICEvTypesTemp);
      targetEvTypes.addAll(targetPDEvTypesTemp);
    }

    // The client set is copied into a list to match the parameter type of
    // retrieveEvidenceInstances.
    List<ConcernRole> pdClientList = new ArrayList<>(pdClients);
    Set<EvidenceRecord> evidenceSet = retrieveEvidenceInstances(applicationCase,
      targetEvTypes, null, pdClientList);

    // Returned without filterEvidence, so records are not checked against active case members or
    // clients.
    return evidenceSet;
  }
}
