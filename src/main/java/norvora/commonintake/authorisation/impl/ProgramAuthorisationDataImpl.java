package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataDtls;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.message.impl.PROGRAMAUTHORISATIONDATAExceptionCreator;
import norvora.meetings.util.impl.HtmlToTextHelper;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.caseheader.impl.ProductDeliveryDAO;
import norvora.piwrapper.evidence.impl.EvidenceDescriptor;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.StringUtil;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.jsoup.Jsoup;
import org.jsoup.safety.Safelist;

/**
 * Entity wrapper over a ProgramAuthorisationDataDtls row. A zero integratedCaseID or
 * productDeliveryCaseID means none is linked, and the matching getters then return null.
 */
class ProgramAuthorisationDataImpl
  extends SingleTableEntityImpl<ProgramAuthorisationDataDtls>
  implements ProgramAuthorisationData {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private UserDAO userDAO;

  @Inject
  private ProgramAuthorisationDataEvidenceLinkDAO programAuthorisationDataEvidenceLinkDAO;

  @Inject
  private ProductDeliveryDAO productDeliveryDAO;

  private static final String kNonBreakingSpacer = "&nbsp;";

  /**
   * Reluctant match removes each tag up to its nearest closing bracket, so "<p>Hi</p>" becomes
   * "Hi" rather than empty.
   */
  private static final String kMarkUpRegex = "\\<.*?>";

  public void crossEntityValidation() {
  }

  public void crossFieldValidation() {
  }

  /**
   * Each failed check adds an error and the remaining checks still run, so the caller sees every
   * missing field at once.
   */
  public void mandatoryFieldValidation() {

    if (getDtls().applicationCaseID == 0) {
      ValidationHelper.addValidationError(
        PROGRAMAUTHORISATIONDATAExceptionCreator
          .ERR_FV_APPLICATION_CASE_MANDATORY());
    }

    if (getDtls().programID == 0) {
      ValidationHelper.addValidationError(
        PROGRAMAUTHORISATIONDATAExceptionCreator.ERR_FV_PROGRAM_MANDATORY());
    }

    if (getDtls().authorisationDate.equals(Date.kZeroDate)) {
      ValidationHelper.addValidationError(
        PROGRAMAUTHORISATIONDATAExceptionCreator
          .ERR_FV_AUTHORISATION_DATE_MANDATORY());
    }

    if (StringUtil.isNullOrEmpty(getDtls().authorisedBy)) {
      ValidationHelper.addValidationError(
        PROGRAMAUTHORISATIONDATAExceptionCreator
          .ERR_FV_AUTHORISATION_USER_MANDATORY());
    }

  }

  /**
   * Authorisation date defaults to today, so the date check passes unless a caller clears it.
   */
  public void setNewInstanceDefaults() {

    // Set default *Date fields
    getDtls().authorisationDate = Date.getCurrentDate();

  }

  /**
   * Sets the application case object
   *
   * @param applicationCase
   */
  @Override
  public void setApplicationCase(ApplicationCase applicationCase) {
    getDtls().applicationCaseID = applicationCase.getID().longValue();
  }

  @Override
  public void setEnactedBy(User user) {
    getDtls().authorisedBy = user.getUsername();

  }

  /**
   * Sets the integrated case object
   *
   * @param caseHeader
   */
  @Override
  public void setIntegratedCase(CaseHeader caseHeader) {
    // Null clears the link by storing zero, the value getIntegratedCase treats as none.
    if (null == caseHeader) {
      getDtls().integratedCaseID = 0;
    } else {
      getDtls().integratedCaseID = caseHeader.getID().longValue();
    }
  }

  /**
   * Sets the comments
   *
   * @param comments
   */
  @Override
  public void setComments(String comments) {
    getDtls().comments = comments;
  }

  /**
   * Sets the ProgramID
   *
   * @param program
   */
  @Override
  public void setProgram(IntakeProgramApplication program) {
    getDtls().programID = program.getID().longValue();
  }

  /**
   * Sets the Outcome Plan
   *
   * @param outcomePlanID
   */
  @Override
  public void setOutcomePlanID(long outcomePlanID) {
    getDtls().outcomePlanID = outcomePlanID;

  }

  /**
   * Gets the application Case object
   *
   * @return applicationCase
   */
  @Override
  public ApplicationCase getApplicationCase() {
    return applicationCaseDAO.get(getDtls().applicationCaseID);
  }

  /**
   * Gets the integrated Case object
   *
   * @return caseHeader
   */
  @Override
  public CaseHeader getIntegratedCase() {
    if (0 == getDtls().integratedCaseID) {
      return null;
    } else {
      return caseHeaderDAO.get(getDtls().integratedCaseID);
    }
  }

  /**
   * Gets the comments
   *
   * @return the comments as cleansed plain text
   */
  @Override
  public String getComments() {
    String comments = getDtls().comments;
    // Callers receive cleansed plain text, never the stored markup.
    return cleanseComments(comments);
  }

  /**
   * Gets the program
   *
   * @return intakeProgramApplicationDAO.get(dtls.programID)
   */
  @Override
  public IntakeProgramApplication getProgram() {
    return intakeProgramApplicationDAO.get(getDtls().programID);
  }

  /**
   * Gets the User object
   *
   * @return userDAO.get(dtls.authorisedBy)
   */
  @Override
  public User getAuthorisedBy() {
    return userDAO.get(getDtls().authorisedBy);
  }

  /**
   * Get the authorisation date
   *
   * @return dtls.authorisationDate
   */
  @Override
  public Date getAuthorisationDate() {
    return getDtls().authorisationDate;
  }

  /**
   * Gets the OutcomePlanID
   *
   * @return dtls.outcomePlanID
   */
  @Override
  public long getOutcomePlanID() {
    return getDtls().outcomePlanID;

  }

  /**
   * Adds evidence to the program authorisation
   *
   * @param evidence
   * @throws InformationalException
   */
  @Override
  public void addEvidence(List<EvidenceDescriptor> evidence)
    throws InformationalException {
    // Inserts one link row per descriptor, in list order; an empty list inserts nothing and
    // duplicates are not filtered.
    for (EvidenceDescriptor evidenceDescriptor : evidence) {
      ProgramAuthorisationDataEvidenceLink programAuthorisationDataEvidence = programAuthorisationDataEvidenceLinkDAO
        .newInstance();
      programAuthorisationDataEvidence.setEvidenceDescriptor(evidenceDescriptor);
      programAuthorisationDataEvidence.setProgramAuthorisationData(this);
      programAuthorisationDataEvidence.insert();
    }

  }

  /**
   * Gets evidence associated to the program authorisation
   *
   * @return List<EvidenceDescriptor>
   */
  @Override
  public List<EvidenceDescriptor> getEvidence() {
    List<EvidenceDescriptor> evidence = new ArrayList<>();
    List<ProgramAuthorisationDataEvidenceLink> links = programAuthorisationDataEvidenceLinkDAO
      .search(this);
    for (ProgramAuthorisationDataEvidenceLink link : links) {
      evidence.add(link.getEvidenceDescriptor());
    }
    return evidence;
  }

  /**
   * Sets ProductDelivery ID
   *
   * @param productDelivery
   */
  @Override
  public void setProductDelivery(ProductDelivery productDelivery) {
    // Null stores zero, which getProductDelivery maps back to null.
    if (null == productDelivery) {
      getDtls().productDeliveryCaseID = 0;
    } else {
      getDtls().productDeliveryCaseID = productDelivery.getID().longValue();
    }

  }

  @Override
  public ProductDelivery getProductDelivery() {
    if (0 == getDtls().productDeliveryCaseID) {
      return null;
    } else {
      return productDeliveryDAO.get(getDtls().productDeliveryCaseID);
    }

  }

  // Strips markup and HTML entities from the stored comments, handling
  // bidirectional text direction tags where present.
  String cleanseComments(String comments) {
    // Expects non-null comments. Tags go first so only entity text remains; e.g. "<p>Hi&nbsp;&amp;
    // bye</p>" becomes "Hi&nbsp;&amp; bye".
    String plainText = comments.replaceAll(kMarkUpRegex, "");
    // The entity is removed while still literal; once unescaped it would be a non-breaking space
    // that neither this replace nor trim removes. The example now reads "Hi&amp; bye".
    plainText = plainText.replaceAll(kNonBreakingSpacer, "").trim();
    // Decodes remaining entities, giving "Hi& bye"; escaped markup such as "&lt;b&gt;" becomes
    // real tags for the cleaning below.
    plainText = StringEscapeUtils.unescapeHtml4(plainText);
    boolean isBidi = false;
    HtmlToTextHelper htmlToTextHelper = new HtmlToTextHelper();
    // Plain substring test, so any text containing "dir" takes the direction path; the flag
    // carries that to the second step.
    if (plainText.contains("dir")) {
      isBidi = true;
      plainText = htmlToTextHelper.processDirTags(plainText);
    }
    // Removes all remaining tags, keeping their text; the result comes back entity-escaped.
    plainText = Jsoup.clean(plainText, Safelist.none());
    // Undoes the escaping Jsoup adds so the returned text is plain.
    plainText = StringEscapeUtils.unescapeHtml4(plainText);
    // Runs after cleaning, and only when the first direction step ran.
    if (isBidi) {
      plainText = htmlToTextHelper.processUCC(plainText);
    }
    return plainText;
  }
}
