package norvora.coreabstraction.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASECLOSEREASONEntry;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.authorisation.impl.ProductDeliveryClients;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * CICoreAbstraction is the Core Abstraction Interface which will have all the
 * methods as mentioned the implementation class.
 *
 *
 *          <pre>
 *          This a key service-layer abstraction interface for the common intake
 *          module, which is a thin wrapper around some of the framework’s core
 *          service-layer BIZ interfaces. The purpose of this abstraction is to
 *          allow common intake component to share the core components with another
 *          integrated case component.
 *          It exposes with only those minimal sub-set of methods that are required
 *          by both the components, and nothing more.
 *          </pre>
 */
@ImplementedBy(CICoreAbstractionImpl.class)
public interface CICoreAbstraction {

  /**
   * createCaseParticipantRole is responsible for create case participant role
   *
   * @param caseHeaderObj
   *          as CaseHeader
   * @param concernRoleID
   *          as ConcernRole
   * @param caseParticipantRoleType
   *          as CASEPARTICIPANTROLETYPEEntry
   * @return CaseParticipantRoleObj as CaseParticipantRole
   * @throws AppException
   * @throws InformationalException
   */
  public CaseParticipantRole createCaseParticipantRole(
    final CaseHeader caseHeaderObj, final ConcernRole concernRoleID,
    CASEPARTICIPANTROLETYPEEntry caseParticipantRoleType)
    throws AppException, InformationalException;

  /**
   * removeCaseParticipantRole is responsible for removing case participant role
   *
   * @param caseParticipantRoleList
   *          as List of CaseParticipantRole
   *
   */
  public void removeCaseParticipantRole(
    List<CaseParticipantRole> caseParticipantRoleList);

  /**
   * cancelCaseParticipantRole is responsible for cancelling case participant
   * role
   *
   * @param caseParticipantRoleObj
   *          as CaseParticipantRole
   * @param cancelReason
   *          as int
   * @throws AppException
   * @throws InformationalException
   */

  public void cancelCaseParticipantRole(
    final CaseParticipantRole caseParticipantRoleObj, final int cancelReason)
    throws AppException,
      InformationalException;

  /**
   * createCase is responsible for creating a case
   *
   * @param concernRole
   *          as ConcernRole
   * @param caseStatusCode
   *          as CASESTATUSEntry
   * @param caseTypeCode
   *          as CASETYPECODEEntry
   * @param orgObjectLinkObj
   *          as OrgObjectLink
   * @return caseID as Long
   * @throws AppException
   * @throws InformationalException
   */

  public Long createCase(final ConcernRole concernRole,
    CASESTATUSEntry caseStatusCode, CASETYPECODEEntry caseTypeCode,
    OrgObjectLink orgObjectLinkObj) throws AppException, InformationalException;

  /**
   * Creates an integrated case
   *
   * @param concernRoleID
   *          as ConcernRole
   * @param productCategory
   *          as PRODUCTCATEGORYEntry
   * @return integratedCaseObj as CaseHeader
   * @throws AppException
   * @throws InformationalException
   **/
  public CaseHeader createIntegratedCase(final ConcernRole concernRoleID,
    PRODUCTCATEGORYEntry productCategory) throws AppException, InformationalException;

  /**
   * closeCase is responsible for closing a case
   *
   * @param caseHeader
   *          as CaseHeader
   * @param caseCloseReason
   *          as String
   * @param comments
   *          as String
   * @throws AppException
   * @throws InformationalException
   */
  public void closeCase(final CaseHeader caseHeader, String caseCloseReason,
    String comments) throws AppException, InformationalException;

  /**
   * reopenCase is responsible for reopening a case
   *
   * @param caseHeaderObj
   *          as CaseHeader
   * @param caseCloseReason
   *          as String
   * @param comments
   *          as String
   * @throws AppException
   * @throws InformationalException
   */
  public void reopenCase(final CaseHeader caseHeaderObj, String caseCloseReason,
    String comments) throws AppException, InformationalException;

  /**
   * createOrgObjectLink creates an organisation object link
   *
   * @param businessEntityName
   *          as String
   * @param businessEntityType
   *          as ORGOBJECTTYPEEntry
   * @return orgObjectLinkObj as OrgObjectLink
   * @throws AppException
   * @throws InformationalException
   */

  public OrgObjectLink createOrgObjectLink(final String businessEntityName,
    ORGOBJECTTYPEEntry businessEntityType) throws AppException, InformationalException;

  /**
   * modifyCaseOwner method is responsible for modifying the case owner
   *
   * @param orgObjectLink
   *          OrgObjectLink
   * @param caseHeader
   *          CaseHeader
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyCaseOwner(final OrgObjectLink orgObjectLink,
    final CaseHeader caseHeader) throws AppException, InformationalException;

  /**
   * createCaseRelationship is responsible for adding a Case Relationship
   *
   * @param caseHeader
   *          CaseHeader
   * @param relatedCaseHeader
   *          CaseHeader
   * @throws AppException
   * @throws InformationalException
   */

  public void createCaseRelationship(final CaseHeader caseHeader,
    final CaseHeader relatedCaseHeader)
    throws AppException, InformationalException;

  /**
   * createProductDelivery method is responsible for creating product delivery
   *
   * @param programInfo
   * @param caseHeader
   * @param productDeliveryClients
   * @return ProductDelivery
   * @throws AppException
   * @throws InformationalException
   */
  public ProductDelivery createProductDelivery(ProgramType programInfo,
    final CaseHeader caseHeader,
    final ProductDeliveryClients productDeliveryClients)
    throws AppException,
      InformationalException;

  /**
   * Creates a Milestone Delivery object.
   *
   * @param milestoneDeliveryDetails
   *          struct
   * @return MilestoneDelivery
   * @throws InformationalException
   * @throws AppException
   */
  public MilestoneDelivery createMilestoneDelivery(
    MilestoneDeliveryDtls milestoneDeliveryDetails)
    throws AppException, InformationalException;

  /**
   * Modifies a milestonedelivery object with new properties set on the
   * milestonedeliveryDetails passed in.
   *
   * @param milestoneDeliveryDetails
   * @throws InformationalException
   * @throws AppException
   *
   */
  public void modifyMilestoneDelivery(
    MilestoneDeliveryDtls milestoneDeliveryDetails)
    throws AppException, InformationalException;

  /**
   * This method is responsible for modifying the case participant role type
   *
   * @param participantRoleID
   *          as CaseParticipantRole
   * @param participantRoleType
   *          as CASEPARTICIPANTROLETYPEEntry
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyCaseParticipantRoleType(
    CaseParticipantRole participantRoleID,
    CASEPARTICIPANTROLETYPEEntry participantRoleType)
    throws AppException,
      InformationalException;

  /**
   * This method is responsible for modifying the concern role of the case
   * header
   *
   * @param caseHeaderDetails
   *          as CaseHeader
   * @param concernRoleID
   *          as ConcernRole
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyCaseHeaderConcernRole(final CaseHeader caseHeaderDetails,
    final ConcernRole concernRoleID)
    throws AppException,
      InformationalException;

  /**
   * submitForApproval is responsible for submitting product delivery for
   * approval
   *
   * @param productDelivery
   *          as ProductDelivery
   * @throws AppException
   * @throws InformationalException
   */
  public void submitForApproval(ProductDelivery productDelivery)
    throws AppException, InformationalException;

  /**
   * validateEvidence is responsible for validating of an evidence
   *
   * @param caseHeaderObj
   *          as CaseHeader
   * @throws AppException
   * @throws InformationalException
   */
  public void validateEvidence(CaseHeader caseHeaderObj)
    throws AppException, InformationalException;

  /**
   * initiateResolution is responsible for resolution of an evidence
   *
   * @param caseHeaderObj
   *          as CaseHeader
   * @throws AppException
   * @throws InformationalException
   */
  public void initiateResolution(CaseHeader caseHeaderObj)
    throws AppException, InformationalException;

  /**
   * completeResolution is responsible for completing resolution of an evidence
   *
   * @param caseHeaderObj
   *          as CaseHeader
   * @throws AppException
   * @throws InformationalException
   */
  public void completeResolution(CaseHeader caseHeaderObj)
    throws AppException, InformationalException;

  /**
   * changeStatusForResubmit is responsible for changing the Case Status as PI
   * Status for Resubmit
   *
   * @param caseHeaderObj
   *          as CaseHeader
   *
   */
  public void changeStatusForResubmit(CaseHeader caseHeaderObj)
    throws AppException,
      InformationalException;

  /**
   * setStatusToAuthorisationInProgress is responsible for changing the Case
   * Status as PI Status for Authorisation in Progress
   *
   * @param caseHeaderObj
   *          as CaseHeader
   * @throws AppException
   * @throws InformationalException
   */
  public void setStatusToAuthorisationInProgress(CaseHeader caseHeaderObj)
    throws AppException,
      InformationalException;

  /**
   * setStatusToAuthorisationFailed is responsible for changing the Case Status
   * as PI Status for Authorisation Failed
   *
   * @param caseHeaderObj
   *          as CaseHeader
   *
   */
  public void setStatusToAuthorisationFailed(CaseHeader caseHeaderObj)
    throws AppException,
      InformationalException;

  /**
   * closeIntegratedCase is responsible for closing a case
   *
   * @param integratedCase
   *          as CaseHeader
   * @param caseCloseReasonEntry
   *          as CASECLOSEREASONEntry
   * @param comments
   *          as String
   * @throws AppException
   * @throws InformationalException
   */
  public void closeIntegratedCase(final CaseHeader integratedCase,
    CASECLOSEREASONEntry caseCloseReasonEntry, String comments)
    throws AppException,
      InformationalException;

  /**
   * Closes a product delivery case with a close reason entry and free-text comments. It has the
   * same parameter shape as closeIntegratedCase, whereas closeCase takes the reason as a String.
   */
  public void closeProductDeliveryCase(final CaseHeader caseHeader,
    CASECLOSEREASONEntry caseCloseReasonEntry, String comments)
    throws AppException,
      InformationalException;

  /**
   * This method is responsible to set the case status of the case and create a
   * case state change on a caseheader
   *
   * @param dedCaseHeader
   * @param caseStatus
   * @throws AppException
   * @throws InformationalException
   */
  public void resetCaseStatus(CaseHeader dedCaseHeader,
    final CASESTATUSEntry caseStatus)
    throws AppException, InformationalException;

}
