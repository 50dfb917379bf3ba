package norvora.commonintake.smartnavigator.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.CASETYPECODE;
import norvora.smartnavigator.core.util.CaseSearchHelper;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.impl.PersonCaseAndApplicationSearch;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.smartnavigator.target.TargetType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.security.Authorisation;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Performs a search for a person's application cases. It is extendible as
 * either the Person CIR search applications or the former Intake search
 * applications; iff a custom search algorithm is accessible it will be invoked
 * in either configuration.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public class PersonApplicationCaseSearch implements TargetObjectSearch {

  /**
   * Guice exposes each MapBinder as a map of providers, so a "custApps" entry bound by any module
   * is visible here.
   */
  @Inject
  private Map<String, Provider<TargetObjectSearch>> targetSearches;
  /*
   * Combined search (cir & intake) SID
   */
  private static final String COMBINED_SEARCH_SIDNAME = "Person.searchPerson";
  /*
   * Original CIR in CUSTOM application cases SID
   */
  private static final String kCIRApplicationCaseSidName = "ApplicationCase.viewApplicationHomeDetails";

  /*
   * Case Search Helper
   */
  private final CaseSearchHelper helper;

  // Injected reference to the intake applications search.
  @Inject
  private PersonCaseAndApplicationSearch intakeSearch;

  /**
   * Constructs a {@code PersonApplicationCaseSearch} instance.
   */
  public PersonApplicationCaseSearch() {
    this.helper = new CaseSearchHelper();
  }

  /*
   * Business method that determines whether there is a customized search to be
   * performed, if there isn't a customized search, then default behaviour is to
   * search both CIR and Intake applications.
   * 
   * @param personDtls
   * 
   * @param queryText
   * 
   * @return List<TargetObjectDtls>
   * 
   * @throws AppException
   * 
   * @throws InformationalException
   */
  @Override
  public List<TargetObjectDtls> searchTargetObject(SearchPersonDtls personDtls,
    String queryText) throws AppException, InformationalException {
    // A bound custom search fully replaces the default. CIR and Intake results are not merged with
    // its results.
    if (isCustomSearchImplemented()) {

      return performCustomSearch(personDtls, queryText);
    }

    return performDefaultSearch(personDtls, queryText);
  }

  /*
   * Determines if there is a custom search implementation available.
   */
  private boolean isCustomSearchImplemented() {

    // Only the presence of the entry is checked. The provider is not invoked here.
    return targetSearches.get("custApps") != null;
  }

  /*
   * Finds the custom search algorithm and executes it. Invoked instead of the
   * default search when there is a custom search algorithm.
   */
  private List<TargetObjectDtls> performCustomSearch(SearchPersonDtls personDtls,
    String queryText) throws AppException, InformationalException {
    List<TargetObjectDtls> results;

    // Custom search
    Provider<TargetObjectSearch> provider = targetSearches.get("custApps");

    // The lookup is repeated, so the empty list keeps this method from returning null if the entry
    // is absent.
    if (provider != null) {
      TargetObjectSearch customSearch = provider.get();
      results = customSearch.searchTargetObject(personDtls, queryText);
    } else {
      results = new ArrayList<TargetObjectDtls>();
    }

    return results;
  }

  /*
   * Performs the default search algorithm, in turn performing a search for both
   * the CIR and Intake applications.
   */
  private List<TargetObjectDtls> performDefaultSearch(SearchPersonDtls personDtls,
    String queryText) throws AppException, InformationalException {
    // CIR results come first and Intake results follow in the same list. Nothing is deduplicated
    // between the two.
    List<TargetObjectDtls> results = new ArrayList<TargetObjectDtls>();

    searchCIRApplications(personDtls, queryText, results);
    
    searchIntakeApplications(personDtls, queryText, results);
    
    return results;
  }

  /*
   * Search for CIR applications, if the user is authorised for the CIR
   * application case SID.
   * 
   * @param personDtls - the person browsing details
   * 
   * @param queryText - the user search query text
   * 
   * @param collection - the results are added to this collection
   */
  protected void searchCIRApplications(SearchPersonDtls personDtls,
    String queryText, List<TargetObjectDtls> collection) throws AppException, InformationalException {

    // Without this SID for the program user, CIR results are silently skipped. The Intake search
    // still runs.
    boolean enableCIRApplicationSearch = Authorisation.isSIDAuthorised(
      kCIRApplicationCaseSidName, TransactionInfo.getProgramUser());

    if (enableCIRApplicationSearch) {
      collection.addAll(helper.searchForCases(personDtls,
        CASETYPECODE.APPLICATION_CASE, "custApps", queryText));
    }
  }

  /*
   * Search for Intake applications.
   * 
   * @param personDtls - the person browsing details
   * 
   * @param queryText - the user search query text
   * 
   * @param collection - the results are added to this collection
   */
  protected void searchIntakeApplications(SearchPersonDtls personDtls,
    String queryText, List<TargetObjectDtls> collection) throws AppException, InformationalException {

    // Results are appended to the caller's list rather than returned.
    intakeSearch.searchApplications(personDtls, queryText, collection);
  }

  @Override
  public TargetType getSearchTargetType() {

    // This target is only offered when a person is in context.
    return TargetType.REQUIRES_PERSON;
  }

  /**
   * If there is a custom SIDName that has been set, use that, otherwise the
   * combined search SID is used.
   */
  @Override
  public String getSIDName() {

    String customSID = helper.getCustomSIDName(
      "custApps");

    // customSID must not be null. An empty value means the combined search SID applies.
    if (!customSID.isEmpty()) {

      return customSID;
    }

    return COMBINED_SEARCH_SIDNAME;
  }

  @Override
  public String getIcon() {

    String customIcon = helper.getCustomIcon("custApps");

    // customIcon must not be null. An empty value falls back to the default icon.
    if (!customIcon.isEmpty()) {

      return customIcon;
    }

    return "themes/norvora/images/folder--20-enabled.svg";
  }
}
