// Stands in for the platform's CaseHeader: the operations of the CaseHeader entity that the module calls.
package norvora.core.intf;

import norvora.core.struct.CaseByConcernRoleIDStatusAndTypeKey;
import norvora.core.struct.CaseHeaderDateDetails;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderDtlsList;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseHeaderStatus;
import norvora.core.struct.OwnerID;
import norvora.core.struct.VersionNoDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CaseHeader {

  void insert(CaseHeaderDtls details) throws AppException, InformationalException;

  CaseHeaderDtls read(CaseHeaderKey key) throws AppException, InformationalException;

  void modify(CaseHeaderKey key, CaseHeaderDtls details)
    throws AppException, InformationalException;

  void updateStatus(CaseHeaderKey key, CaseHeaderStatus details)
    throws AppException, InformationalException;

  void modifyCaseHeaderDates(CaseHeaderKey key, CaseHeaderDateDetails details)
    throws AppException, InformationalException;

  VersionNoDetails readVersionNumber(CaseHeaderKey key)
    throws AppException, InformationalException;

  OwnerID readCaseOwner(CaseHeaderKey key) throws AppException, InformationalException;

  CaseHeaderDtlsList searchByConcernRoleIDStatusAndType(CaseByConcernRoleIDStatusAndTypeKey key)
    throws AppException, InformationalException;
}
