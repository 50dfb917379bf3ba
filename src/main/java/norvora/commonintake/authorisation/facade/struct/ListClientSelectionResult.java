/*
 * Carries two client lists side by side, one of ParticipantIDAndAgeDetails and one of core
 * ParticipantIDNameDetails.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ListClientSelectionResult implements DeepCloneable {

  public ParticipantIDAndAgeDetailsList nameAndAgeDetailsList = new ParticipantIDAndAgeDetailsList();

  public ParticipantIDNameDetailsList nameDetailsList = new ParticipantIDNameDetailsList();
}
