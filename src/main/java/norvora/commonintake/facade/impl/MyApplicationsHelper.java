package norvora.commonintake.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.facade.struct.ApplicationCaseSearchCriteria;
import norvora.commonintake.facade.struct.MyApplicationsList;
import norvora.commonintake.facade.struct.MyProgramsDueFilterCriteria;
import norvora.commonintake.facade.struct.MyProgramsDueList;
import norvora.commonintake.facade.struct.ReferralCaseSearchCriteria;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 *
 * Interface used for retrieving details for MyApplications
 *
 */
@ImplementedBy(MyApplicationsHelperImpl.class)
@AccessLevel(AccessLevelType.INTERNAL)
public interface MyApplicationsHelper {

  /**
   * look for MyApplications
   *
   * @return MyApplications list
   */
  MyApplicationsList getMyApplications()
    throws AppException, InformationalException;

  /**
   * get MyProgramsDue
   *
   * @return MyProgramsDue list
   *
   */
  MyProgramsDueList getMyProgramsDue()
    throws AppException, InformationalException;

  /**
   * Search Application Cases
   *
   *
   * @param applicationCaseSearchCriteria search struct
   * @return MyApplications list
   */
  MyApplicationsList
    getSearchedApplications(ApplicationCaseSearchCriteria applicationCaseSearchCriteria)
      throws AppException, InformationalException;

  /**
   * Search Referral Applications
   *
   * @param referralCaseSearchCriteria search struct
   * @return MyApplications list
   */
  MyApplicationsList
    getSearchedReferralApplications(ReferralCaseSearchCriteria referralCaseSearchCriteria)
      throws AppException, InformationalException;

  /**
   * Check if any of the CASE card types allowed for use by the client that allow
   * creation keyed directly with or without a config key
   *
   * @return true if any of the card types that should display the create link
   *  has create keyed ID defined, otherwise false
   */
  boolean allowDirectCreationInd();

  /**
   * Check if any of the CASE card types allowed for use by the client allow that allow
   * creation without writing keyed ID directly.
   *
   * @return true if CASE card types that should display the create link
   *  has create keyed ID defined, otherwise false
   */
  boolean allowApplicationFormCreationInd();

  /**
   * Fetch criteria for filtering MyProgramsDue list
   *
   * @return MyProgramsDueFilterCriteria having criteria for
   *         filtering MyProgramsDue list
   * @throws AppException
   * @throws InformationalException
   */
  MyProgramsDueFilterCriteria getMyProgramsDueFilterCriteria()
    throws AppException, InformationalException;

  /**
   * Check if any of the referral card types allowed for use by the client that allow
   * creation keyed directly with or without a config key
   *
   * @return true if any of the card types that should display the create link
   *  has create keyed ID defined, otherwise false
   */
  boolean allowReferralDirectCreationInd();

  /**
   * Query for my referrals
   *
   * @return MyApplications list
   */
  MyApplicationsList getMyReferralApplications()
    throws AppException, InformationalException;

}
