package norvora.commonintake.authorisation.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

/** The clients of an application case, each with its name and age. */
public class ParticipantIDAndAgeDetailsList implements DeepCloneable {

  public NorvoraValueList<ParticipantIDAndAgeDetails> dtls = new NorvoraValueList<>(ParticipantIDAndAgeDetails.class);
}
