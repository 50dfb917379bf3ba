package norvora.commonintake.authorisation.facade.struct;

import norvora.core.sl.struct.ParticipantIDNameDetails;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

/** The clients of an application case, each with its name and age in one text. */
public class ParticipantIDNameDetailsList implements DeepCloneable {

  public NorvoraValueList<ParticipantIDNameDetails> dtls = new NorvoraValueList<>(ParticipantIDNameDetails.class);
}
