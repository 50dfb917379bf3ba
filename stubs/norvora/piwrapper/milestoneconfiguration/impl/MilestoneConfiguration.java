// Stands in for the platform's MilestoneConfiguration: the configuration of a kind of milestone (a program's timer), over its MilestoneConfiguration row.
package norvora.piwrapper.milestoneconfiguration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;

@ImplementedBy(MilestoneConfigurationImpl.class)
public interface MilestoneConfiguration extends StandardEntity {

  /** The number of days from the start of a milestone to its expected end. */
  int getDuration();

  /** Whether the expected end date of a milestone of this kind may be extended. */
  boolean getWaiverAllowedInd();

  /** Whether an extension must be approved before it takes effect. */
  boolean getWaiverRequiredInd();
}
