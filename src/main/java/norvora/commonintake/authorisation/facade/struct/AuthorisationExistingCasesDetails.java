/*
 * Describes one existing case: ID, reference, name, creation date, owner name and username,
 * clients and their concern roles as plain strings, and an organisation object reference with its
 * type.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class AuthorisationExistingCasesDetails implements DeepCloneable {

  public String caseClientConcernRoles = "";

  public String caseClients = "";

  public Date caseCreationDate = Date.kZeroDate;

  public long caseID = 0L;

  public String caseOwner = "";

  public String caseOwnerUsername = "";

  public String caseReference = "";

  public String name = "";

  public long orgObjectReference = 0L;

  public String orgObjectType = "";
}
