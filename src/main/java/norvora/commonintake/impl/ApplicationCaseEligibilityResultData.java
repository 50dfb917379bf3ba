package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;

/**
 * Holds raw result bytes. It extends Insertable and StandardEntity, and adds no modify method of
 * its own.
 */
@ImplementedBy(ApplicationCaseEligibilityResultDataImpl.class)
interface ApplicationCaseEligibilityResultData
  extends StandardEntity, Insertable {

  /**
   * Method to fetch the resultData attribute of this entity.
   * 
   * @return A byte[]
   */
  byte[] getResultData();

  /**
   * Method to set the 'resultData' attribute of this entity.
   * 
   * @param resultData A byte[]
   */
  void setResultData(byte[] resultData);
}
