package norvora.commonintake.facade.intf;

import norvora.commonintake.facade.struct.ApplicationCaseKey;
import norvora.intake.facade.struct.PCRDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This facade takes norvora.commonintake.facade.struct.ApplicationCaseKey, not the entity struct key
 * used by the eligibility and timer facades. A key built for those facades cannot be passed here
 * unchanged. The PCR list type comes from the intake facade package.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCasePCR {

  /**
   * Returns a list of PCRs that are referenced by the given case. If there are
   * no PCRs returns an empty list
   *
   * @param applicationCaseKey
   * @return PCR names and ids
   * @throws AppException
   *             - Application Exception that is a generated class exception
   * @throws InformationalException
   *             - used to display errors using the configurable rules
   */
  public PCRDetailsList listApplicationCasePCR(ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   * Recalculates a PCR
   *
   * @param applicationCaseKey
   * @throws AppException
   *             - Application Exception that is a generated class exception
   * @throws InformationalException
   *             - used to display errors using the configurable rules
   */
  public void recalculatePCR(ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;
}
