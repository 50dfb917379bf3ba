package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

/** The features that an application case configuration switches on, as indicators. */
public class ApplicationCaseAdminIndicators implements DeepCloneable {

  public boolean isEligiblityCheckEnabled = false;

  public boolean isEvidenceEnabled = false;

  public boolean isPCREnabled = false;

  public boolean isTimerEnabled = false;

  public boolean isVerificationEnabled = false;
}
