/*
 * One client entry: participantID, participantName, and an age stored as a String rather than a
 * number.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ParticipantIDAndAgeDetails implements DeepCloneable {

  public String age = "";

  public long participantID = 0L;

  public String participantName = "";
}
