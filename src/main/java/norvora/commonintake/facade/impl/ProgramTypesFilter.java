package norvora.commonintake.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
  * Interface for retrieving applicable program types
 */
@ImplementedBy(ProgramTypesFilterImpl.class)
@AccessLevel(AccessLevelType.EXTERNAL)
public interface ProgramTypesFilter {

  /**
   *
   * Get program types list for addition or edition
   *
   * @param applicationCaseKey
   *          Application case key
   * @return return program type details.
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */

  ProgramTypeDetailsList listFilteredProgramTypes(
    ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;
}
