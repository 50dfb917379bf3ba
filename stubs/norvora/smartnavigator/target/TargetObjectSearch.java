// Stands in for the platform's TargetObjectSearch: a search target of the smart navigator, bound by key in a MapBinder of String to TargetObjectSearch.
package norvora.smartnavigator.target;

import java.util.List;

import norvora.smartnavigator.facade.struct.SearchPersonDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface TargetObjectSearch {

  /** The objects of the person that match the query text. */
  List<TargetObjectDtls> searchTargetObject(SearchPersonDtls personDtls, String queryText)
    throws AppException, InformationalException;

  TargetType getSearchTargetType();

  /** The security identifier that a user needs to use this target. */
  String getSIDName();

  /** The image shown with the target's results. */
  String getIcon();
}
