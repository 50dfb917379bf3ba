package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataDtls;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.message.impl.WMAUTHORISATIONINSTANCEDATAExceptionCreator;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one authorisation row. Client selections are held in memory after creation and written as
 * separate link rows only by insert.
 */
class WMAuthorisationInstanceDataImpl extends
  SingleTableEntityImpl<WMAuthorisationInstanceDataDtls>
  implements WMAuthorisationInstanceData {

      @Inject
      private ApplicationCaseDAO applicationCaseDAO;

      @Inject
      private CaseHeaderDAO caseHeaderDAO;

      @Inject
      private UserDAO userDAO;

      @Inject
      private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

      @Inject
      private PDClientWMAuthorisationInstanceDataLinkDAO pdClientWMAuthorisationInstanceDataLinkDAO;

      @Inject
      private Provider<ProductDeliveryClients> productDeliveryClientsProvider;

      /**
       * Pending product delivery selection that insert reads. It is never persisted on this
       * entity's own row.
       */
      private ProductDeliveryClients pdClients;

      @Inject
      private OPClientWMAuthorisationInstanceDataLinkDAO opClientWMAuthorisationInstanceDataLinkDAO;

      @Inject
      private Provider<OutcomePlanClientsSelectionResult> outcomePlanClientsProvider;

      /**
       * Pending outcome plan selection that insert reads. Like pdClients, it exists only until
       * insert writes the link rows.
       */
      private OutcomePlanClientsSelectionResult outcomePlanClients;

  /**
   * Returns the associated entity object representing the associated
   * ApplicationCase
   *
   * @return The associated entity object representing the associated
   * ApplicationCase
   */
  @Override
  public ApplicationCase getApplicationCase() {
    return this.applicationCaseDAO.get(getDtls().applicationCaseID);
  }

  /**
   * Returns the associated entity object representing the integrated CaseHeader
   *
   * @return The associated entity object representing the integrated CaseHeader
   */
  @Override
  public CaseHeader getIntegratedCase() {
    CaseHeader caseHeader = null;
    // A zero ID means no integrated case is recorded, so null is returned without a lookup.
    if (getDtls().integratedCaseID != 0L) {
      caseHeader = this.caseHeaderDAO.get(getDtls().integratedCaseID);
    }

    return caseHeader;
  }

  /**
   * Returns a string value representing the comments
   *
   * @return A string value representing the comments
   */
  @Override
  public String getComments() {
    return getDtls().comments;
  }

  /**
   * Returns the associated entity object representing the user
   *
   * @return The associated entity object representing the user
   */
  @Override
  public User getUser() {
    return this.userDAO.get(getDtls().userName);
  }

  /**
   * Returns the associated entity object representing the
   * IntakeProgramApplication for this particular WMAuthorisationInstanceData
   *
   * @return The associated entity object representing the
   * IntakeProgramApplication for this particular WMAuthorisationInstanceData
   */
  @Override
  public IntakeProgramApplication getIntakeProgramApplication() {
    IntakeProgramApplication intakeProgramApplication = null;
    // A zero ID means no intake program application is recorded; null is returned.
    if (getDtls().intakeProgramApplicationID != 0L) {
      intakeProgramApplication = this.intakeProgramApplicationDAO
        .get(getDtls().intakeProgramApplicationID);
    }
    return intakeProgramApplication;
  }

  /**
   * Set the associated entity object representing the associated
   * ApplicationCase
   *
   */
  @Override
  public void setApplicationCase(final ApplicationCase applicationCase) {
    getDtls().applicationCaseID = applicationCase.getID();
  }

  /**
   * Set the associated entity object representing the integrated CaseHeader
   *
   */
  @Override
  public void setIntegratedCase(final CaseHeader integratedCase) {
    // A null argument leaves any previously set ID in place rather than clearing it.
    if (integratedCase != null) {
      getDtls().integratedCaseID = integratedCase.getID();
    }
  }

  /**
   * Set a string value representing the comments
   *
   */
  @Override
  public void setComments(final String comments) {
    getDtls().comments = comments;
  }

  /**
   * Set the associated entity object representing the user
   *
   */
  @Override
  public void setUser(final User user) {
    getDtls().userName = user.getUsername();
  }

  /**
   * Sets the associated entity object representing the IntakeProgramApplication
   * for this particular WMAuthorisationInstanceData
   *
   */
  @Override
  public void setIntakeProgramApplication(
    final IntakeProgramApplication intakeProgramApplication) {
    // A null argument keeps the current ID unchanged.
    if (intakeProgramApplication != null) {
      getDtls().intakeProgramApplicationID = intakeProgramApplication.getID();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossEntityValidation() {
    // Nothing to do here
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossFieldValidation() {
    // Nothing to do here
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void mandatoryFieldValidation() {
    // A zero ID counts as unset.
    if (getDtls().applicationCaseID == 0L) {
      ValidationHelper
        .addValidationError(WMAUTHORISATIONINSTANCEDATAExceptionCreator
          .ERR_FV_APPLICATION_CASE_MANDATORY());
    }
    // Both null and empty user names fail validation.
    if (StringUtil.isNullOrEmpty(getDtls().userName)) {
      ValidationHelper
        .addValidationError(WMAUTHORISATIONINSTANCEDATAExceptionCreator
          .ERR_FV_USER_NAME_MANDATORY());
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setNewInstanceDefaults() {

    // The current program user is the default; a later setUser call overwrites it.
    getDtls().userName = TransactionInfo.getProgramUser();
    
    // Both pending selections start as fresh holders so insert can read them even when no setter
    // was called.
    this.pdClients = this.productDeliveryClientsProvider.get();
    this.outcomePlanClients = this.outcomePlanClientsProvider.get();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProductDeliveryClients getProductDeliveryClients() {
    // Reads the stored link rows, not the pending pdClients field. It returns null when no link
    // rows exist for this instance.
    List<PDClientWMAuthorisationInstanceDataLink> links =
      this.pdClientWMAuthorisationInstanceDataLinkDAO
        .search(this);    

    if (links.isEmpty()) {
      return null;
    }

    ProductDeliveryClients productDeliveryClients =
      productDeliveryClientsProvider.get();

    List<ConcernRole> additionalClients = new ArrayList<>();

    for (PDClientWMAuthorisationInstanceDataLink link : links) {
      // A PRIMARY link becomes the primary client, and if several exist the last one read wins.
      // Every other role type goes to the additional list.
      if (link.getRoleType().equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)) {
        productDeliveryClients.setPrimaryClient(link.getClientConcernRole());
      } else {
        additionalClients.add(link.getClientConcernRole());
      }
    }
    productDeliveryClients.setAdditionalClients(additionalClients);

    return productDeliveryClients;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setProductDeliveryClients(
    final ProductDeliveryClients productDeliveryClients)
    throws AppException, InformationalException {

    // A selection without a primary client is ignored, and the earlier selection is kept.
    if (productDeliveryClients.getPrimaryClient() != null) {
      this.pdClients = productDeliveryClients;
    }
  }

  @Override
  public OutcomePlanClientsSelectionResult getOutcomePlanClients() {
    // Built from stored link rows; role types are not examined, so every linked client lands in
    // one list.
    List<OPClientWMAuthorisationInstanceDataLink> links =
      this.opClientWMAuthorisationInstanceDataLinkDAO
        .search(this);
    if (links.isEmpty()) {
      return null;
    }

    OutcomePlanClientsSelectionResult outcomePlanClients =
      this.outcomePlanClientsProvider.get();

    List<ConcernRole> clients = new ArrayList<>();
    for (OPClientWMAuthorisationInstanceDataLink link : links) {
      clients.add(link.getClientConcernRole());
    }
    outcomePlanClients.setClients(clients);

    return outcomePlanClients;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setOutcomePlanClients(
    final OutcomePlanClientsSelectionResult outcomePlanClients)
    throws AppException,
      InformationalException {
    // A selection with a null client list is ignored and the earlier one kept.
    if (outcomePlanClients.getClients() != null) {
      this.outcomePlanClients = outcomePlanClients;
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void insert() throws InformationalException {
    // The entity row is inserted first so the link rows created below can refer to it.
    super.insert();

    // No product delivery links are written without a primary client, including any additional
    // clients.
    if (this.pdClients.getPrimaryClient() != null) {
      insertPDClients();
    }
    // A non-null empty list inserts nothing; a null list skips outcome plan links.
    if (this.outcomePlanClients.getClients() != null) {
      insertOPClients();
    }
  }

  /**
   * Insert PD clients and link them to the authorisation.
   *
   * @throws InformationalException information information exception
   */
  private void insertPDClients()
    throws InformationalException {

    // The primary client is stored as PRIMARY and the rest as MEMBER. getProductDeliveryClients
    // relies on this split to rebuild the primary client and additional list.
    final PDClientWMAuthorisationInstanceDataLink primaryLink =
      this.pdClientWMAuthorisationInstanceDataLinkDAO
        .newInstance();
    primaryLink.setClientConcernRole(this.pdClients.getPrimaryClient());
    primaryLink.setRoleType(CASEPARTICIPANTROLETYPEEntry.PRIMARY);
    primaryLink.setWMAuthorisationInstanceData(this);
    primaryLink.insert();

    // The additional client list must be non-null here, because it is iterated without a check.
    for (ConcernRole concernRole : this.pdClients.getAdditionalClients()) {
      final PDClientWMAuthorisationInstanceDataLink memberLink =
        this.pdClientWMAuthorisationInstanceDataLinkDAO
        .newInstance();
      memberLink.setClientConcernRole(concernRole);
      memberLink.setRoleType(CASEPARTICIPANTROLETYPEEntry.MEMBER);
      memberLink.setWMAuthorisationInstanceData(this);

      memberLink.insert();
    }
  }

  /**
   * Returns the Outcome plan associated with the authorisation instance data.
   *
   * @return outcomePlan
   *
   */
  @Override
  public CaseHeader getOutcomePlan() {

    CaseHeader caseHeader = null;
    // A zero ID means no outcome plan; null is returned.
    if (getDtls().outcomePlanID != 0L) {
      caseHeader = this.caseHeaderDAO.get(getDtls().outcomePlanID);
    }
    return caseHeader;
  }

  /**
   * Sets the Outcome Plan associated with the authorisation instance data.
   *
   * @param outcomePlan the outcome plan, ignored when null
   *
   */
  @Override
  public void setOutcomePlan(CaseHeader outcomePlan) {

    // A null outcome plan leaves the stored ID unchanged.
    if (outcomePlan != null) {
      getDtls().outcomePlanID = outcomePlan.getID();
    }
  }

  /**
   * Insert OP clients and link them to the authorisation.
   *
   * @throws InformationalException information information exception
   */
  private void insertOPClients()
    throws InformationalException {

    // Every outcome plan client is linked as MEMBER; there is no primary role for these links.
    for (ConcernRole concernRole : this.outcomePlanClients.getClients()) {
      final OPClientWMAuthorisationInstanceDataLink memberLink =
        this.opClientWMAuthorisationInstanceDataLinkDAO
          .newInstance();
      memberLink.setClientConcernRole(concernRole);
      memberLink.setRoleType(CASEPARTICIPANTROLETYPEEntry.MEMBER);
      memberLink.setWMAuthorisationInstanceData(this);

      memberLink.insert();
    }
  }
}
