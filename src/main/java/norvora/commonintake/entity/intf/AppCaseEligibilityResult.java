/*
 * Declares the data operations on links between cases and eligibility results. A record can be
 * inserted, modified or read by its key, and the records for one case are found through
 * searchByCaseID. Every method declares both AppException and InformationalException, so each
 * caller must handle the two. The key and details types all come from the entity struct package.
 */
package norvora.commonintake.entity.intf;

import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtlsList;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultKey;
import norvora.commonintake.entity.struct.SearchByCaseIDKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity that stores relations between person cases and their eligibility
 * results.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface AppCaseEligibilityResult{

  public void insert(AppCaseEligibilityResultDtls dtls)
    throws AppException, InformationalException;

  public void modify(AppCaseEligibilityResultKey key,
    AppCaseEligibilityResultDtls dtls) throws AppException,
    InformationalException;

  /**
   * The four read overloads share one key type and differ only in whether a lock flag, a
   * NotFoundIndicator, or both are passed along with the key.
   */
  public AppCaseEligibilityResultDtls read(AppCaseEligibilityResultKey key)
    throws AppException, InformationalException;

  public AppCaseEligibilityResultDtls read(AppCaseEligibilityResultKey key,
    boolean lock) throws AppException, InformationalException;

  public AppCaseEligibilityResultDtls read(NotFoundIndicator nfi,
    AppCaseEligibilityResultKey key) throws AppException,
    InformationalException;

  public AppCaseEligibilityResultDtls read(NotFoundIndicator nfi,
    AppCaseEligibilityResultKey key, boolean lock) throws AppException,
    InformationalException;

  /**
   * This form returns all matches as one details list. The void overload below takes a
   * ReadmultiOperation typed on the same details record and returns nothing.
   */
  public AppCaseEligibilityResultDtlsList searchByCaseID(
    SearchByCaseIDKey key) throws AppException, InformationalException;

  public void searchByCaseID(SearchByCaseIDKey key,
    ReadmultiOperation<AppCaseEligibilityResultDtls> operation)
    throws AppException, InformationalException;

}
