package norvora.commonintake.facade.intf;

import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.AppealCreateWizardProperties;
import norvora.commonintake.facade.struct.AppealProgramDetailsList;
import norvora.commonintake.facade.struct.FormattedAppealObjectList;
import norvora.commonintake.facade.struct.SelectedProgramsToAppeal;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 *
 * Interface for entry point into appeals flow in the context of application
 * case
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCaseAppeal {

  /**
   * Returns details for Appealable programs for application.
   *
   * @param selectedProgramsToAppeal selected programs to appeal
   * @return details of appealable programs
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  FormattedAppealObjectList getAppealObjectList(
    SelectedProgramsToAppeal selectedProgramsToAppeal)

  throws AppException, InformationalException;

  /**
   * Returns required properties to drive the appeal wizard including;
   * <li> Meta descriptors for appeal business object </li>
   * <li> Type definition of appeal business object </li>
   * <li> Type definition of super type</li>
   *
   * @return required wizard properties details
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  AppealCreateWizardProperties getAppealWizardProperties()
    throws AppException, InformationalException;

  /**
   * Returns program details for appealable programs from an application.
   *
   * @param applicationCaseKey application case id
   * @return details of programs in application that can be appealed
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */

  AppealProgramDetailsList listProgramsToAppeal(
    ApplicationCaseKey applicationCaseKey)

  throws AppException, InformationalException;
}
