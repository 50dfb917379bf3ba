package norvora.commonintake.authorisation.struct;

import norvora.util.type.DeepCloneable;

/**
 * What an authorisation that did not succeed leaves to report: the program, the ongoing case and
 * the existing cases that stood in its way.
 */
public class FailedAuthorisationDetails implements DeepCloneable {

  public long ongoingCaseID = 0L;

  public long intakeProgramApplicationID = 0L;

  public ExistingCaseDetailsList existingCaseDtls = new ExistingCaseDetailsList();
}
