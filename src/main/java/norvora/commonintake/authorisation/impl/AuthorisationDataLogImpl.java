/*
 * Persists one authorisation log record as a single-table entity. Setters copy the IDs of related
 * objects (application case, integrated case, product delivery, program, outcome plan), a record
 * status code, the creator's username, a timestamp and comments into the details struct from
 * getDtls(). Getters turn those stored keys back into objects through the injected DAOs. The four
 * validation and default hooks are empty, so these overrides add no checks or defaults of their
 * own. The integrated case and outcome plan getters treat an ID of zero as "none" and return null.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogDtls;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.caseheader.impl.ProductDeliveryDAO;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.DateTime;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

public class AuthorisationDataLogImpl extends SingleTableEntityImpl<AuthorisationDataLogDtls>
  implements AuthorisationDataLog {

  /**
   * The DAOs are used only by getters, to re-read related objects from their stored keys; no
   * setter touches them.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private UserDAO userDAO;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private ProductDeliveryDAO productDeliveryDAO;

  /**
   * Left empty: records are stored with whatever values the setters put in the details struct.
   */
  @Override
  public void crossEntityValidation() {

  }

  @Override
  public void crossFieldValidation() {

  }

  @Override
  public void mandatoryFieldValidation() {

  }

  @Override
  public void setNewInstanceDefaults() {

  }

  @Override
  public void setApplicationCase(ApplicationCase applicationCase) {
    // Only the ID is kept, so getApplicationCase fetches a fresh object from the DAO rather than
    // returning this instance.
    getDtls().applicationCaseID = applicationCase.getID();
  }

  @Override
  public void setIntegratedCase(CaseHeader caseHeader) {
    getDtls().integratedCaseID = caseHeader.getID();
  }

  @Override
  public void setProductDelivery(ProductDelivery productDelivery) {
    getDtls().productDeliveryCaseID = productDelivery.getID();
  }

  @Override
  public void setDatastore(long datastoreID) {
    getDtls().datastorelinkID = datastoreID;
  }

  @Override
  public void setProgram(IntakeProgramApplication program) {
    getDtls().programID = program.getID();
  }

  @Override
  public void setRecordStatus(RECORDSTATUSEntry recordStatus) {
    // Stores the code string; getRecordStatus maps it back to an entry with RECORDSTATUSEntry.get.
    getDtls().recordStatus = recordStatus.getCode();
  }

  @Override
  public ApplicationCase getApplicationCase() {

    return applicationCaseDAO.get(getDtls().applicationCaseID);
  }

  @Override
  public ProductDelivery getProductDelivery() {
    return productDeliveryDAO.get(getDtls().productDeliveryCaseID);
  }

  @Override
  public CaseHeader getIntegratedCase() {

    // An ID of 0 means no integrated case is linked, so null is returned instead of looking up ID
    // 0; for example, a record whose integratedCaseID is 0 yields null here.
    if (getDtls().integratedCaseID != (0L)) {
      return caseHeaderDAO.get(getDtls().integratedCaseID);
    }

    return null;
  }

  @Override
  public IntakeProgramApplication getProgram() {

    return intakeProgramApplicationDAO.get(getDtls().programID);
  }

  @Override
  public long getDatastore() {

    return getDtls().datastorelinkID;
  }

  @Override
  public RECORDSTATUSEntry getRecordStatus() {

    return RECORDSTATUSEntry.get(getDtls().recordStatus);
  }

  @Override
  public void setCreatedBy(User user) {
    // Only the username is stored; getCreatedBy looks the user up again by that name.
    getDtls().createdBy = user.getUsername();
  }

  @Override
  public void setCreatedTimestamp(DateTime createdTimestamp) {
    getDtls().createdTimestamp = createdTimestamp;
  }

  @Override
  public User getCreatedBy() {

    return userDAO.get(getDtls().createdBy);
  }

  @Override
  public void setComments(String comments) {
    getDtls().comments = comments;
  }

  @Override
  public String getComments() {
    return getDtls().comments;
  }

  @Override
  public void modify(Integer versionNo) throws InformationalException {

    // Delegates unchanged to the superclass, passing on the caller's version number.
    super.modify(versionNo);
  }

  @Override
  public void setIntegratedCaseCreated(boolean isIntegratedCaseCreated) {
    getDtls().isIntegratedCaseCreatedOrReuse = isIntegratedCaseCreated;
  }

  @Override
  public boolean isIntegratedCaseCreated() {
    return getDtls().isIntegratedCaseCreatedOrReuse;
  }

  @Override
  public void setOutcomePlan(CaseHeader caseHeader) {
    getDtls().outcomePlanID = caseHeader.getID();

  }

  @Override
  public void setOutcomePlanCreated(boolean isOutcomePlanCreated) {
    getDtls().isOutcomePlanCreatedOrReuse = isOutcomePlanCreated;

  }

  @Override
  public CaseHeader getOutcomePlan() {
    // Same zero-means-none rule as getIntegratedCase: an outcomePlanID of 0 returns null.
    if (getDtls().outcomePlanID != (0L)) {
      return caseHeaderDAO.get(getDtls().outcomePlanID);
    }

    return null;
  }

  @Override
  public boolean isOutcomePlanCreated() {
    return getDtls().isOutcomePlanCreatedOrReuse;
  }
}
