// Stands in for the platform's CaseSearchHelper: finds a person's cases of a type through the stored case participant roles, described by the bound case type description resolver, and the SID and icon of a bound search target.
package norvora.smartnavigator.core.util;

import com.google.inject.Binding;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.TypeLiteral;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import norvora.codetable.CASETYPECODE;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.smartnavigator.target.TargetObjectDtls;
import norvora.smartnavigator.target.TargetObjectSearch;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTable;

public class CaseSearchHelper {

  /** The key that the case type description resolver is bound under. */
  private static final String kResolverKey = "internalCustRes";

  /**
   * The cases of the type on which the person has a role that is not cancelled, by case ID, whose
   * reference or type description holds the query text (any case; an empty text matches all).
   *
   * @param searchTarget the key of the search target, set on each result.
   */
  public List<TargetObjectDtls> searchForCases(final SearchPersonDtls personDtls,
    final String caseTypeCode, final String searchTarget, final String queryText)
    throws AppException, InformationalException {
    final ConcernRole person =
      GuiceWrapper.getInjector().getInstance(ConcernRoleDAO.class).get(personDtls.concernRoleID);
    final CaseTypeDescriptionResolver resolver =
      bound(new TypeLiteral<Map<String, CaseTypeDescriptionResolver>>() {}).get(kResolverKey);
    final List<TargetObjectDtls> results = new ArrayList<>();
    for (final CaseHeader caseHeader : GuiceWrapper.getInjector()
      .getInstance(CaseHeaderDAO.class).searchByParticipant(person)) {
      if (!caseHeader.getCaseType().getCode().equals(caseTypeCode)) {
        continue;
      }
      final TargetObjectDtls result = new TargetObjectDtls();
      result.objectID = caseHeader.getID();
      result.reference = caseHeader.getCaseReference();
      if (resolver == null) {
        result.description = CodeTable.getOneItem(CASETYPECODE.TABLENAME, caseTypeCode);
      } else {
        final CaseIDAndTypeKey key = new CaseIDAndTypeKey();
        key.caseID = result.objectID;
        key.caseTypeCode = caseTypeCode;
        result.description = resolver.determineProductTypeDescription(key).productTypeDescription;
      }
      result.searchTarget = searchTarget;
      final String query = queryText.toLowerCase();
      if (result.reference.toLowerCase().contains(query)
        || result.description.toLowerCase().contains(query)) {
        results.add(result);
      }
    }
    return results;
  }

  /** The SID of the search target bound under the key, empty when none is. */
  public String getCustomSIDName(final String searchTarget) {
    final Provider<TargetObjectSearch> search = searches().get(searchTarget);
    return search == null ? "" : search.get().getSIDName();
  }

  /** The icon of the search target bound under the key, empty when none is. */
  public String getCustomIcon(final String searchTarget) {
    final Provider<TargetObjectSearch> search = searches().get(searchTarget);
    return search == null ? "" : search.get().getIcon();
  }

  private static Map<String, Provider<TargetObjectSearch>> searches() {
    return bound(new TypeLiteral<Map<String, Provider<TargetObjectSearch>>>() {});
  }

  /** The map that the modules bind, empty when none binds it. */
  private static <T> Map<String, T> bound(final TypeLiteral<Map<String, T>> type) {
    final Binding<Map<String, T>> binding =
      GuiceWrapper.getInjector().getExistingBinding(Key.get(type));
    return binding == null ? Collections.emptyMap() : binding.getProvider().get();
  }
}
