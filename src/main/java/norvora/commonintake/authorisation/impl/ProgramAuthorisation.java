package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationDenialReasonEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Interface containing the operations to authorise a program from an
 * application case.
 *
 */
@ImplementedBy(ProgramAuthorisationImpl.class)
public interface ProgramAuthorisation {

  /**
   * Method to authorise a program from an application case using an existing
   * integrated case and service delivery cases
   *
   * @param applicationCase
   *          the application case from which the program is to be authorised
   * @param program
   *          the program to be authorised
   * @param integratedCase
   *          the existing integrated case
   * @param productDeliveryCase
   *          the existing product delivery case to reuse
   * @param serviceDeliveryCasesToReuse
   *          the list of existing service delivery cases which are presented to
   *          the user to reuse
   * @param additionalClients
   *          the additional clients to add to the case during authorisation
   * @param comments
   *          the authorisation comments
   *
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void
    authorise(
      final ApplicationCase applicationCase,
      final IntakeProgramApplication program,
      final CaseHeader integratedCase,
      final CaseHeader productDeliveryCase,
      final ProductDeliveryClients serviceDeliveryCasesToReuse,
      final List<ConcernRole> additionalClients, final String comments)
      throws AppException, InformationalException;

  /**
   * Method to authorise a program from an application case using an existing
   * integrated case and service delivery cases
   *
   * @param applicationCase
   *          the application case from which the program is to be authorised
   * @param program
   *          the program to be authorised
   * @param integratedCase
   *          the existing integrated case to which the program application
   *          enactment integrated case participants will be added
   * @param serviceDeliveryCasesToReuse
   *          the service delivery cases to reuse
   * @param comments
   *          the authorisation comments
   *
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void
    authorise(
      final ApplicationCase applicationCase,
      final IntakeProgramApplication program,
      final CaseHeader integratedCase,
      final ProductDeliveryClients serviceDeliveryCasesToReuse,
      final String comments)
      throws AppException, InformationalException;

  /**
   * Authorises a program and creates a new integrated case containing all
   * participants from the program application
   *
   * @param applicationCase
   *          the application case from which the program will be authorised
   * @param program
   *          the program to be authorised
   * @param serviceDeliveryCasesToReuse
   *          the service delivery cases to reuse
   * @param comments
   *          the authorisation comments
   *
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void authorise(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication program,
    final ProductDeliveryClients serviceDeliveryCasesToReuse,
    final String comments) throws AppException, InformationalException;

  /**
   * Denies a program application
   *
   * @param denialReason
   *          the reason for the denial
   * @param program
   *          the program to deny
   * @param comments
   *          the comments on the application denial
   * @param denialDate
   *          the date of the denial
   *
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void deny(
    final IntakeProgramApplicationDenialReasonEntry denialReason,
    final IntakeProgramApplication program, final String comments,
    final int denialDate) throws AppException, InformationalException;

}
