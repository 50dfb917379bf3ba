/*
 * One client of an application case. It holds IDs, name, reference, birth date, dates added and
 * removed, and URIs for the person's tab and context panel. score is kept as a string, not a
 * number, and every boolean indicator starts false.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationClientDetails implements DeepCloneable {

  public long caseID = 0L;

  public long caseParticipantRoleID = 0L;

  public long concernRoleID = 0L;

  public int cprVersionNo = 0;

  public Date dateAdded = Date.kZeroDate;

  public Date dateOfBirth = Date.kZeroDate;

  public Date dateRemoved = Date.kZeroDate;

  public boolean findMatchAndRegisterInd = false;

  public String name = "";

  public String personContextPanelURI = "";

  public String personTabURI = "";

  public String reference = "";

  public boolean registeredInd = false;

  public boolean removeClientInd = false;

  public String score = "";
}
