/*
 * Declares insert, modify and keyed read operations for application case records, plus searches
 * that select cases by their admin record, by an owner link key, or by participant role and case
 * type, with or without status. A separate search finds referral cases by role and type. Each
 * search comes as a pair: one form returns a details list, and the other hands results to a
 * ReadmultiOperation and returns nothing. countByApplicationCaseAdminID takes the same key as
 * searchByApplicationCaseAdmin but yields a Count instead of the records.
 */
package norvora.commonintake.entity.intf;

import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationCaseDtlsList;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.entity.struct.SearchByParticipantRoleAndCaseTypeKey;
import norvora.commonintake.entity.struct.SearchByParticipantRoleCaseTypeAndStatusKey;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.core.struct.Count;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Stores information about an application case. When intake applications are
 * converted to cases they are stored here.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ApplicationCase{

  public void insert(ApplicationCaseDtls dtls) throws AppException,
    InformationalException;

  public void modify(ApplicationCaseKey key, ApplicationCaseDtls dtls)
    throws AppException, InformationalException;

  public ApplicationCaseDtls read(ApplicationCaseKey key) throws AppException,
    InformationalException;

  public ApplicationCaseDtls read(ApplicationCaseKey key, boolean lock)
    throws AppException, InformationalException;

  /**
   * With a NotFoundIndicator the indicator comes first and the key second. A lock flag, where
   * present, is always the last argument.
   */
  public ApplicationCaseDtls read(NotFoundIndicator nfi, ApplicationCaseKey key)
    throws AppException, InformationalException;

  public ApplicationCaseDtls read(NotFoundIndicator nfi,
    ApplicationCaseKey key, boolean lock) throws AppException,
    InformationalException;

  /**
   * Takes the admin key type, so one admin record's key selects the cases tied to it. The count
   * method at the end accepts the same key.
   */
  public ApplicationCaseDtlsList searchByApplicationCaseAdmin(
    ApplicationCaseAdminKey key) throws AppException, InformationalException;

  public void searchByApplicationCaseAdmin(ApplicationCaseAdminKey key,
    ReadmultiOperation<ApplicationCaseDtls> operation) throws AppException,
    InformationalException;

  /**
   * Unlike the other searches here, this one is keyed by OrgObjectLinkKey from the core entity
   * structs rather than by a key type of this package.
   */
  public ApplicationCaseDtlsList searchByOwner(OrgObjectLinkKey key)
    throws AppException, InformationalException;

  public void searchByOwner(OrgObjectLinkKey key,
    ReadmultiOperation<ApplicationCaseDtls> operation) throws AppException,
    InformationalException;

  public ApplicationCaseDtlsList searchByParticipantRoleAndType(
    SearchByParticipantRoleAndCaseTypeKey key) throws AppException,
    InformationalException;

  public void searchByParticipantRoleAndType(
    SearchByParticipantRoleAndCaseTypeKey key,
    ReadmultiOperation<ApplicationCaseDtls> operation) throws AppException,
    InformationalException;

  /**
   * Uses a key type that adds status to role and case type, so it is a separate key struct and not
   * the one used by the search above.
   */
  public ApplicationCaseDtlsList searchByParticipantRoleTypeAndStatus(
    SearchByParticipantRoleCaseTypeAndStatusKey key) throws AppException,
    InformationalException;

  public void searchByParticipantRoleTypeAndStatus(
    SearchByParticipantRoleCaseTypeAndStatusKey key,
    ReadmultiOperation<ApplicationCaseDtls> operation) throws AppException,
    InformationalException;

  /**
   * Takes the same key type as searchByParticipantRoleAndType, so a caller can run either query
   * with one populated key.
   */
  public ApplicationCaseDtlsList searchReferralCaseByParticipantRoleAndType(
    SearchByParticipantRoleAndCaseTypeKey key) throws AppException,
    InformationalException;

  public void searchReferralCaseByParticipantRoleAndType(
    SearchByParticipantRoleAndCaseTypeKey key,
    ReadmultiOperation<ApplicationCaseDtls> operation) throws AppException,
    InformationalException;

  /**
   * Returns a Count rather than a list, for callers that need only how many cases match an admin
   * key.
   */
  public Count countByApplicationCaseAdminID(ApplicationCaseAdminKey key)
    throws AppException, InformationalException;

}
