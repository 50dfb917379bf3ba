// Stands in for the platform's Appealable: what appeals need of a kind of object that can be appealed, bound by appeal object type.
package norvora.appeal.impl;

import norvora.codetable.impl.APPEALOBJECTTYPEEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

public interface Appealable {

  /** The page that shows the appealed object. */
  String getHomePageURI(APPEALOBJECTTYPEEntry objectType, long appealObjectID)
    throws AppException, InformationalException;

  LocalisableString getAppealObjectDescription(APPEALOBJECTTYPEEntry objectType,
    long appealObjectID) throws AppException, InformationalException;
}
