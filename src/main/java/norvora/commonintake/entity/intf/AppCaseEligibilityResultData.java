/*
 * Declares insert and keyed read operations for stored screening result data. This type has no
 * modify or search method, so its callers can only create a record and look it up by key.
 */
package norvora.commonintake.entity.intf;

import norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDataKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity that stores CLOB data for screening (eligibility) results.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface AppCaseEligibilityResultData{

  public void insert(AppCaseEligibilityResultDataDtls dtls)
    throws AppException, InformationalException;

  /**
   * Each read overload takes the same key type. The others add a lock flag, a NotFoundIndicator,
   * or both, in the same pattern as the other entity interfaces here.
   */
  public AppCaseEligibilityResultDataDtls read(
    AppCaseEligibilityResultDataKey key) throws AppException,
    InformationalException;

  public AppCaseEligibilityResultDataDtls read(
    AppCaseEligibilityResultDataKey key, boolean lock) throws AppException,
    InformationalException;

  public AppCaseEligibilityResultDataDtls read(NotFoundIndicator nfi,
    AppCaseEligibilityResultDataKey key) throws AppException,
    InformationalException;

  public AppCaseEligibilityResultDataDtls read(NotFoundIndicator nfi,
    AppCaseEligibilityResultDataKey key, boolean lock) throws AppException,
    InformationalException;

}
