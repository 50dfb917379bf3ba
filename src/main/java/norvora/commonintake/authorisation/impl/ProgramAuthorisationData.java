package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.evidence.impl.EvidenceDescriptor;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * A instance of this entity corresponds to a program authorised from an
 * application case. It stores information about the authorisation of the
 * program.
 *
 */
@ImplementedBy(ProgramAuthorisationDataImpl.class)
public interface ProgramAuthorisationData
  extends StandardEntity, Insertable, OptimisticLockModifiable {

  /**
   * Method to set the application case which the program was authorised from
   *
   * @param applicationCase
   *          the application case from which the program was authorised
   */
  public abstract void setApplicationCase(ApplicationCase applicationCase);

  /**
   * Method to set the integrated case which was created during program
   * authorisation. This must be set prior to insert.
   *
   * @param integratedCase
   *          The integrated case created by program authorisation
   */
  public abstract void setIntegratedCase(CaseHeader integratedCase);

  /**
   * Method to set the user who authorised the program
   *
   * @param enactedBy
   *          the user who authorised the program
   */
  public abstract void setEnactedBy(User enactedBy);

  /**
   * Method to set the product delivery created during program authorisation. If
   * there is no product delivery created, this should not be set prior to
   * insert.
   *
   * @param productDelivery
   *          product delivery case created during program authorisation. This
   *          should not be set if there is no product delivery created.
   */
  public abstract void setProductDelivery(ProductDelivery productDelivery);

  /**
   * Method to set the authorisation comments
   *
   * @param comments
   *          the authorisation comments
   */
  public abstract void setComments(String comments);

  /**
   * Method to link program data to an instance of
   * {@link IntakeProgramApplication}.
   *
   * @param program
   *          The program for which this authorisation is relevant
   */
  public abstract void setProgram(IntakeProgramApplication program);

  /**
   * Method to set the outcome plan ID
   *
   * @param outcomePlanID
   *          the outcome plan ID
   */
  public abstract void setOutcomePlanID(long outcomePlanID);

  /**
   * Get the relevant application case for this entity
   *
   * @return The application case from which the program was authorised
   */
  public abstract ApplicationCase getApplicationCase();

  /**
   * Get the product created during authorisation of the program
   *
   * @return representing the product delivery case created during
   *         authorisation.
   */
  public abstract ProductDelivery getProductDelivery();

  /**
   * Get the integrated case created during authorisation of the program
   *
   * @return representing the integrated case created during authorisation.
   */
  public abstract CaseHeader getIntegratedCase();

  /**
   * Get the authorisation comments for the program
   *
   * @return The authorisation comments
   */
  public abstract String getComments();

  /**
   * Method to get the {@link IntakeProgramApplication} this authorisation refers to.
   *
   * @return the IntakeProgramApplication for the program
   */
  public abstract IntakeProgramApplication getProgram();

  /**
   * Get the User who authorised the program
   *
   * @return The user who authorised the program
   */
  public abstract User getAuthorisedBy();

  /**
   * Method to get the date of authorisation of program
   *
   * @return The authorisation date.
   */
  public abstract Date getAuthorisationDate();

  /**
   * Method to get the outcome plan ID
   *
   * @return the outcome plan ID
   */
  public abstract long getOutcomePlanID();

  /**
   * Method to add the set of evidence object which is associated with the
   * program authorisation
   *
   * @param evidence
   *          the set of evidence objects which we are to associate with the
   *          program authorisation
   *
   * @throws InformationalException
   *           Generic exception Signature.
   */
  public abstract void addEvidence(List<EvidenceDescriptor> evidence)
    throws InformationalException;

  /**
   * Method to get the set of evidence objects which are associated with the
   * program authorisation
   *
   * @return The (possibly empty) list of evidence objects associated with the
   *         program authorisation
   */
  public abstract List<EvidenceDescriptor> getEvidence();

}
