package norvora.evidence.util.impl;

import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Helper methods for evidence records.
 * 
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class EvidenceHelper {

  /**
   * Returns ApplyChangesDetails for new/updated and pending removal evidence
   * records.
   * 
   * @param evidenceSet
   *          The evidence set containing the evidence descriptors
   * @return ApplyChangesDetails containing the tab separated apply changes
   *         strings of the records
   */
  public ApplyChangesDetails getApplyChangesDetails(
    Set<EvidenceRecord> evidenceSet) {

    String newAndUpdated;

    // When sharing is enabled, every record goes into the new-and-updated list whatever its status
    // or pending-removal flag, and removeList is not assigned.
    if (isAdvancedEvidenceSharingEnabled()) {
      // every record goes into the new and updated list

      newAndUpdated = "";
      for (EvidenceRecord evidence : evidenceSet) {
        newAndUpdated = newAndUpdated + "\t" + evidence.getApplyChangesString();
      }
      // Each entry was prefixed with a tab, so one leading tab is dropped; records "a" and "b"
      // give "\ta\tb", which becomes "a\tb". An empty set leaves "".
      if (newAndUpdated.length() > 0) {
        // remove leading "\t"
        newAndUpdated = newAndUpdated.substring(1);
      }

      ApplyChangesDetails applyChangesDetails = new ApplyChangesDetails();

      applyChangesDetails.newAndUpdateList = newAndUpdated;

      return applyChangesDetails;

    }

    // advanced evidence sharing disabled

    String pendingRemoval;

    newAndUpdated = "";
    pendingRemoval = "";

    // build new and updated records list and pending removal record list
    for (EvidenceRecord evidence : evidenceSet) {

      // A record that is in edit and also flagged for removal lands only in the new-and-updated
      // list; records that are neither are left out.
      if (evidence.isNewOrUpdated()) {
        newAndUpdated = newAndUpdated + "\t" + evidence.getApplyChangesString();
      } else if (evidence.isPendingRemoval()) {
        pendingRemoval = pendingRemoval + "\t"
          + evidence.getApplyChangesString();
      }
    }

    // remove leading \t characters
    if (newAndUpdated.length() > 0) {
      newAndUpdated = newAndUpdated.substring(1);
    }
    if (pendingRemoval.length() > 0) {
      pendingRemoval = pendingRemoval.substring(1);
    }

    ApplyChangesDetails applyChangesDetails = new ApplyChangesDetails();

    applyChangesDetails.newAndUpdateList = newAndUpdated;
    applyChangesDetails.removeList = pendingRemoval;

    return applyChangesDetails;
  }

  /**
   * Determines if the advanced evidence sharing feature is enabled.
   * 
   * @return true if enabled, false if not
   */
  boolean isAdvancedEvidenceSharingEnabled() {

    // Read on every call, so a configuration change takes effect on the next call.
    return Configuration.getBooleanProperty(
      EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED);
  }

}
