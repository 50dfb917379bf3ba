/*
 * Intake application types available for a form. Alongside the list it holds a flag and a type ID
 * for a single configured internal intake application. The ID stays 0L and the flag false until
 * set.
 */
package norvora.commonintake.facade.struct;

import norvora.citizenworkspace.facade.struct.IntakeApplicationTypeDetails;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationFormIntakeApplications implements DeepCloneable {

  public NorvoraValueList<IntakeApplicationTypeDetails> listDtls = new NorvoraValueList<>(IntakeApplicationTypeDetails.class);

  public boolean singleInternalIntakeApplicationConfiguredInd = false;

  public long singleInternalIntakeApplicationTypeID = 0L;
}
